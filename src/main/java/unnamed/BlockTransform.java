package unnamed;

/**
 * A cipher step run once per block; the bitsliced circuits ignore both arrays and work on their
 * shared CipherState.
 */
interface BlockTransform {
    void processBlock(byte[] input, byte[] output);
}
