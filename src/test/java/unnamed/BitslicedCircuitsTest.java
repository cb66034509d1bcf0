/*
 * Checks three bitsliced circuits through their CipherState, whose declared fields are read and
 * written by reflection as 64-bit words. Each circuit is built around that state and its
 * processBlock is run once on zeroed buffers. The result is then read back from the fields. The
 * first test proves that each circuit changes the state and that bit k of every output word
 * depends only on bit k of the input words. The second test checks that the transform maps an
 * all-zero state to all zeros.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

/**
 * The three bitsliced circuits rewrite their own CipherState, each bit lane on its own.
 */
public class BitslicedCircuitsTest {
    /**
     * Indexes both the input and output arrays, so each field must hold a long that setLong and
     * getLong accept.
     */
    private static final Field[] WORDS = CipherState.class.getDeclaredFields();

    /**
     * The 16-byte buffers are only there to trigger processBlock. The result is taken from the
     * state's fields afterwards, because the circuits rewrite their state in place.
     */
    private static long[] run(Function<CipherState, BlockTransform> circuit, long[] in)
            throws Exception {
        CipherState state = new CipherState();
        for (int i = 0; i < WORDS.length; i++) WORDS[i].setLong(state, in[i]);
        circuit.apply(state).processBlock(new byte[16], new byte[16]);
        long[] out = new long[WORDS.length];
        for (int i = 0; i < WORDS.length; i++) out[i] = WORDS[i].getLong(state);
        return out;
    }

    @Test
    public void circuitsChangeTheirStateInPlaceLaneByLane() throws Exception {
        // A fixed seed makes the random input words the same on every run.
        Random random = new Random(8);
        long[] in = new long[WORDS.length];
        for (int i = 0; i < in.length; i++) in[i] = random.nextLong();
        for (Function<CipherState, BlockTransform> circuit : Arrays.<Function<CipherState,
                BlockTransform>>asList(BitslicedSbox::new, BitslicedTransform::new,
                BitslicedTransform2::new)) {
            long[] out = run(circuit, in);
            // Without this check, a circuit that did nothing would pass the lane test trivially.
            assertFalse(Arrays.equals(in, out));
            for (int k = 0; k < 64; k++) {
                long lane = 1L << k;
                long[] others = new long[in.length];
                // XOR with ~lane keeps bit k and flips every other bit. For k = 0 the mask ends in
                // ...1110, so only bit 0 survives unchanged. If output bit k still matches, lane k
                // ignored the other 63 lanes.
                for (int i = 0; i < in.length; i++) others[i] = in[i] ^ ~lane;
                long[] outOthers = run(circuit, others);
                for (int i = 0; i < in.length; i++) {
                    assertEquals(WORDS[i].getName() + " lane " + k, out[i] & lane,
                            outOthers[i] & lane);
                }
            }
        }
    }

    @Test
    public void transformKeepsAllZeroStateZero() throws Exception {
        long[] zero = new long[WORDS.length];
        assertArrayEquals(zero, run(BitslicedTransform::new, zero));
    }
}
