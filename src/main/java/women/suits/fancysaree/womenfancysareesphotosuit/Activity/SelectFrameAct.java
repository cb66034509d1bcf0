/*
 * Shows the frames in a grid. A tap stores the tapped item's full resource id in the static
 * selectedFrame, then opens ImageEditAct, which reads it from there. The list comes from
 * ImageEditAct.loadFrameItems, so the ids match the editor's.
 */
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

    /**
     * Static so the next activity can read it without an Intent extra. It keeps the last pick for
     * the life of the process and is 0 before any pick.
     */
    public static int selectedFrame;
    private ArrayList<ResourceItem> frameItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_select_frame);

        // The editor's own frames, with the same thumbnail and frame pairs.
        frameItems = ImageEditAct.loadFrameItems();

        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(new FrameAdapter(this, frameItems));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // getResId rather than getThumbId, so the editor gets the full picture, not the
                // thumbnail.
                selectedFrame = frameItems.get(pos).getResId();
                // This activity stays in the back stack, so going back from the editor returns
                // here.
                startActivity(new Intent(SelectFrameAct.this, ImageEditAct.class));
            }
        });
    }
}
