package women.suits.fancysaree.womenfancysareesphotosuit.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.FrameAdapter;
import unnamed.ResourceItem;

import women.suits.fancysaree.womenfancysareesphotosuit.R;

/**
 * Grid of suit frames. A pick stores the full frame in selectedFrame, which ImageEditAct shows.
 */
public class SelectFrameAct extends AppCompatActivity {

    public static int selectedFrame;
    private ArrayList<ResourceItem> frameItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_select_frame);

        // The editor's own frames, with the same thumbnail and frame pairs.
        frameItems = new ArrayList<>();
        frameItems.add(new ResourceItem(R.drawable.t1, R.drawable.f1));
        frameItems.add(new ResourceItem(R.drawable.t2, R.drawable.f2));
        frameItems.add(new ResourceItem(R.drawable.t3, R.drawable.f3));
        frameItems.add(new ResourceItem(R.drawable.t4, R.drawable.f4));
        frameItems.add(new ResourceItem(R.drawable.t6, R.drawable.f6));
        frameItems.add(new ResourceItem(R.drawable.t7, R.drawable.f7));
        frameItems.add(new ResourceItem(R.drawable.t8, R.drawable.f8));
        frameItems.add(new ResourceItem(R.drawable.t9, R.drawable.f9));
        frameItems.add(new ResourceItem(R.drawable.t10, R.drawable.f10));
        frameItems.add(new ResourceItem(R.drawable.t11, R.drawable.f11));
        frameItems.add(new ResourceItem(R.drawable.t12, R.drawable.f12));
        frameItems.add(new ResourceItem(R.drawable.t13, R.drawable.f13));
        frameItems.add(new ResourceItem(R.drawable.t14, R.drawable.f14));
        frameItems.add(new ResourceItem(R.drawable.t15, R.drawable.f15));
        frameItems.add(new ResourceItem(R.drawable.t17, R.drawable.f17));
        frameItems.add(new ResourceItem(R.drawable.t18, R.drawable.f18));
        frameItems.add(new ResourceItem(R.drawable.t20, R.drawable.f20));
        frameItems.add(new ResourceItem(R.drawable.t21, R.drawable.f21));

        GridView gridView = (GridView) findViewById(R.id.gridView);
        gridView.setAdapter(new FrameAdapter(this, frameItems));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                selectedFrame = frameItems.get(pos).getResId();
                startActivity(new Intent(SelectFrameAct.this, ImageEditAct.class));
            }
        });
    }
}
