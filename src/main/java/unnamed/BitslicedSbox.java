/*
 * Applies one fixed boolean circuit, in place, to the word-sized slice fields of a CipherState
 * that this object shares with whoever built it. Every step is a bitwise AND, OR, XOR or AND-NOT,
 * so each bit position across the words is evaluated on its own, as a separate lane of the same
 * circuit. The circuit is one straight sequence with no branches or loops. Values computed early
 * are XORed into slices that later steps read back as inputs, and many slice fields are
 * overwritten as scratch space between uses. Results therefore depend on the exact order of the
 * statements and on no other code writing the state while processBlock runs.
 */
package unnamed;

/**
 * One bitsliced boolean round over the shared cipher state. The byte array
 * arguments are not read; all work is done on the state's slice words.
 */
final class BitslicedSbox implements BlockTransform {
    /**
     * Held by reference, so every slice this class writes goes into that same CipherState object,
     * and anything else holding it sees the new words once processBlock returns. The field is final, so
     * an instance always works on the one state it was built with.
     */
    private final CipherState state;

    /**
     * Stores the given state without checking it. A null argument is accepted here and only fails
     * later, with a NullPointerException at the first slice access inside processBlock.
     */
    BitslicedSbox(CipherState cipherState) {
        this.state = cipherState;
    }

    /**
     * Runs the whole circuit once per call, reading and writing only state slices. A second call
     * is not a no-op: slices such as slice26, slice60 and slice8 are XORed with new values each
     * time, so every call moves the state forward again. Nothing is guarded, so calls on instances
     * that share one CipherState must not overlap, or their reads and writes of the same fields
     * interleave.
     */
    @Override
    public final void processBlock(byte[] input, byte[] output) {
        // First stage: slice160 becomes slice160 ^ slice120 ^ slice25, and that result is folded
        // into slice148. In a lane where slice160=1, slice120=1 and slice25=0, slice160 ends as 0
        // and slice148 is left unchanged in that lane.
        state.slice160 ^= state.slice120;
        state.slice160 ^= state.slice25;
        state.slice148 ^= state.slice160;
        // slice121 becomes (slice121 & slice25) ^ slice150 using the incoming slice150. This must
        // run before the next step, which reuses slice150 as scratch for slice1 ^ slice55.
        state.slice121  &= state.slice25;
        state.slice121 ^= state.slice150;
        state.slice150 = state.slice1 ^ state.slice55;
        state.slice160 = state.slice150 ^ state.slice39;
        // This and the next step compute (slice39 | slice150) ^ slice150, which equals slice39 &
        // ~slice150. A lane with slice39=1, slice150=0 gives 1; with slice150=1 it gives 1^1 = 0.
        // That value is then XORed into slice73.
        state.slice120 = state.slice39 | state.slice150;
        state.slice120 ^= state.slice150;
        state.slice73 ^= state.slice120;
        // The OR is recomputed rather than reused because the previous step XORed it away. Here it
        // is masked with ~slice63, mixed with slice155 and folded into slice145.
        state.slice120 = state.slice39 | state.slice150;
        state.slice120 &= ~state.slice63;
        state.slice120 ^= state.slice155;
        state.slice145 ^= state.slice120;
        // slice120 builds a longer chain from slice1 & ~slice39, then slice55, slice63, slice138
        // and slice47. At the end it absorbs slice73 as it stands before slice73 is rebuilt on the
        // following steps, so moving that rebuild earlier would change slice120.
        state.slice120 = state.slice1 & ~state.slice39;
        state.slice120 ^= state.slice55;
        state.slice120 |= state.slice63;
        state.slice120 ^= state.slice138;
        state.slice120 |= state.slice47;
        state.slice120 ^= state.slice73;
        // slice73 is rebuilt from scratch as ((slice1 ^ slice17) & slice25) ^ slice147, using the
        // incoming slice147. It is kept only where slice63 is 0 and XORed with the slice121 made
        // at the start. The result reaches slice99 and through it slice26, so slice26 depends on
        // values from the top of the round.
        state.slice73 = state.slice1 ^ state.slice17;
        state.slice73 &= state.slice25;
        state.slice73 ^= state.slice147;
        state.slice73 = state.slice63 & ~state.slice73;
        state.slice73 = state.slice121 ^ state.slice73;
        state.slice99 ^= state.slice73;
        state.slice26 ^= state.slice99;
        // slice99 and slice73 become slice26 & ~slice42 and slice42 | slice26, both from the
        // freshly updated slice26. Neither is written again until each is XORed with a
        // slice4-derived term much later.
        state.slice99 = state.slice26 & ~state.slice42;
        state.slice73 = state.slice42 | state.slice26;
        // slice147 now holds slice55 & slice1 and is the base of several branches. slice138 and
        // slice135 are built from it before slice147 itself is overwritten.
        state.slice147 = state.slice55 & state.slice1;
        state.slice138 = state.slice147 & state.slice63;
        state.slice138 ^= state.slice141;
        state.slice138 &= ~state.slice47;
        state.slice135 ^= state.slice147;
        state.slice70 ^= state.slice135;
        state.slice70 |= state.slice47;
        // slice135 is rebuilt as slice63 | (slice150 ^ (slice147 & ~slice39)), then XORed with
        // slice160 and folded into slice85. At this point slice150 still holds slice1 ^ slice55
        // and slice160 holds slice150 ^ slice39.
        state.slice135 = state.slice147 & ~state.slice39;
        state.slice135  = state.slice150 ^ state.slice135;
        state.slice135  = state.slice63 | state.slice135;
        state.slice135 ^= state.slice160;
        state.slice85 ^= state.slice135;
        // After slice58 is updated, slice85 and slice72 are taken as slice42 & ~slice58 and
        // slice26 & ~slice58. Both use the new slice58, not the value it had when the round began.
        state.slice85 |= state.slice31;
        state.slice85 ^= state.slice72;
        state.slice58 ^= state.slice85;
        state.slice85 = state.slice42 & ~state.slice58;
        state.slice72 = state.slice26 & ~state.slice58;
        state.slice135 = state.slice39 | state.slice147;
        state.slice135 = state.slice91 ^ state.slice135;
        // This and the next step give slice147 ^ (slice147 & ~slice39), which is slice147 &
        // slice39. A lane with slice147=1, slice39=0 gives 1^1 = 0; with slice39=1 it gives 1^0 =
        // 1.
        state.slice91 = state.slice147 & ~state.slice39;
        state.slice91 = state.slice147 ^ state.slice91;
        state.slice150 = state.slice91 & ~state.slice63;
        state.slice150 = state.slice89 ^ state.slice150;
        state.slice138 ^= state.slice150;
        state.slice138 |= state.slice31;
        state.slice138 ^= state.slice120;
        state.slice60 ^= state.slice138;
        // With slice60 updated, a family of terms over slice6, slice14, slice38 and slice60 is
        // built. slice138, slice120, slice150, slice141, slice111 and slice132 are each reassigned
        // several times, so each name means whatever its most recent assignment left.
        state.slice138 = state.slice6 & state.slice60;
        state.slice120 = state.slice6 & ~state.slice60;
        state.slice120 &= state.slice14;
        // The result is slice60 ^ (slice6 & ~slice60 & slice14), which equals slice60 | (slice6 &
        // slice14). When slice60=1 the masked term is 0 and the result stays 1; when slice60=0 the
        // result is slice6 & slice14.
        state.slice120  = state.slice60 ^ state.slice120;
        state.slice111 ^= state.slice60;
        state.slice150 =  state.slice60 & ~state.slice38;
        // slice89 and the new slice150 both start as slice6 & slice60 & ~slice38, then diverge.
        // slice150 is XORed with slice60 and folded into slice161, while slice89 is only finished
        // once slice30 is known.
        state.slice89 =  state.slice6 & state.slice150;
        state.slice150 =  state.slice6 & state.slice150;
        state.slice150 =  state.slice60 ^ state.slice150;
        state.slice161 ^= state.slice150;
        state.slice150 =  state.slice60 ^ (state.slice150 & ~state.slice14);
        state.slice141 =  state.slice38 & ~state.slice60;
        // slice155 = (slice6 & slice141) ^ slice141 reduces to slice141 & ~slice6. The next step
        // also clears lanes where slice14 is set, leaving slice38 & ~slice60 & ~slice6 & ~slice14.
        state.slice155 =  state.slice6 & state.slice141;
        state.slice155 =  state.slice141 ^ state.slice155;
        state.slice155 &= ~state.slice14;
        state.slice141 =  state.slice6 & state.slice141;
        state.slice141 =  state.slice14 & ~state.slice141;
        state.slice141 =  state.slice111 ^ state.slice141;
        state.slice111 =  state.slice38 | state.slice60;
        // slice111 holds slice38 | slice60 here and becomes slice38 & slice60 a few steps later.
        // The slice106, slice138 and slice132 terms read the first value and must stay ahead of
        // that reassignment.
        state.slice106 =  state.slice6 & ~state.slice111;
        state.slice138 =  state.slice111 ^ state.slice138;
        state.slice138  = state.slice14 & ~state.slice138;
        state.slice132  = state.slice111 &  ~state.slice60;
        state.slice132  = state.slice6 & ~state.slice132;
        state.slice132  = state.slice111 ^ state.slice132;
        state.slice111  = state.slice38 & state.slice60;
        state.slice97  = state.slice111 ^ state.slice6;
        state.slice97  = state.slice14 | state.slice97;
        state.slice108  = state.slice60 & ~state.slice111;
        state.slice110  = state.slice6 & ~state.slice108;
        state.slice66  = state.slice110 & state.slice14;
        state.slice110  = state.slice14 | state.slice110;
        state.slice110  = state.slice159 ^ state.slice110;
        state.slice108  = state.slice6 & ~state.slice108;
        state.slice108  = state.slice111 ^ state.slice108;
        state.slice97  = state.slice108 ^ state.slice97;
        // slice92 is updated from its incoming value and combined with slice159 before slice159 is
        // replaced by slice38 ^ slice60. Swapping these would feed the wrong slice159 into
        // slice92.
        state.slice92 = state.slice111 ^ state.slice92;
        state.slice92  = state.slice14 & state.slice92;
        state.slice92  = state.slice159 ^ state.slice92;
        state.slice159 = state.slice38 ^ state.slice60;
        state.slice136  = state.slice6 & ~state.slice159;
        state.slice136  = state.slice111 ^ state.slice136;
        state.slice138  = state.slice136 ^ state.slice138;
        state.slice159 = state.slice159 ^ state.slice6;
        state.slice66 = state.slice159 ^ state.slice66;
        // A separate chain starts from slice91, which still holds slice147 & slice39 from the
        // early stage. It ends by XORing into slice10, the first time slice10 is touched in the
        // round.
        state.slice157  = state.slice91 ^ state.slice157;
        state.slice157  = state.slice47 | state.slice157;
        state.slice157  = state.slice109 ^ state.slice157;
        state.slice157 &= ~state.slice31;
        state.slice157  = state.slice145 ^ state.slice157;
        state.slice10  = state.slice157 ^ state.slice10;
        // slice55 & ~slice147, with slice147 = slice55 & slice1, simplifies to slice55 & ~slice1.
        // This is OR-ed with slice39 and XORed with slice154, and its masked forms feed slice64
        // and slice70, which then fold into slice8.
        state.slice147 = state.slice55 & ~state.slice147;
        state.slice147 |= state.slice39;
        state.slice147  = state.slice154 ^ state.slice147;
        state.slice154 = state.slice63 & ~state.slice147;
        state.slice154  = state.slice160 ^ state.slice154;
        state.slice64 ^= state.slice154;
        state.slice147 = state.slice147 & ~state.slice63;
        state.slice147 = state.slice135 ^ state.slice147;
        state.slice70 ^= state.slice147;
        state.slice70 &= ~state.slice31;
        state.slice70  = state.slice64 ^ state.slice70;
        state.slice8  = state.slice70 ^ state.slice8;
        // Once slice8 is updated, working copies of its combinations with slice32 are taken.
        // slice64, slice154 and slice157 all start as slice8 & slice32, and slice70 and slice145
        // as slice8 & ~slice32; slice147 and slice135 both become slice64 & ~slice24. They start
        // equal but each is later changed in its own way, so they cannot be merged.
        state.slice70 = state.slice8 & ~state.slice32;
        state.slice64 = state.slice8 & state.slice32;
        state.slice147 = state.slice64 & ~state.slice24;
        state.slice135  = state.slice64 & ~state.slice24;
        state.slice154  = state.slice8 & state.slice32;
        state.slice160  = state.slice8 & ~state.slice32;
        // (slice8 & ~slice32) ^ slice32 equals slice8 | slice32. If slice32=1 the left term is 0
        // and the result is 1; if slice32=0 the result is slice8.
        state.slice160 ^= state.slice32;
        state.slice157 = state.slice32 & state.slice8;
        state.slice145 = state.slice8 & ~state.slice32;
        // slice109 = slice9 & ~slice1 reads slice9 well before slice9 is updated near the end of
        // the round. The chain through slice126 and slice151 ends in slice30.
        state.slice109 = state.slice9 & ~state.slice1;
        state.slice126 = state.slice109 ^ state.slice126;
        state.slice126  = state.slice126 & ~state.slice63;
        state.slice126  = state.slice121 ^ state.slice126;
        state.slice151 ^= state.slice126;
        state.slice30 ^= state.slice151;
        // With slice30 updated, the terms built from slice6, slice14, slice38 and slice60 are
        // finished by OR-ing or masking with slice30. For example, slice89 becomes slice120 ^
        // (slice30 | slice89).
        state.slice89  = state.slice30 | state.slice89;
        state.slice89  = state.slice120 ^ state.slice89;
        state.slice132  = state.slice30 | state.slice132;
        state.slice132 ^= state.slice108;
        state.slice155  = state.slice155 |= state.slice30;
        state.slice155  = state.slice97 ^ state.slice155;
        state.slice143 ^= state.slice30;
        // slice97 = slice0 | slice30, so slice97 & ~slice30 on the next step is slice0 & ~slice30.
        // For slice0=1, slice30=1 that gives 0; for slice0=1, slice30=0 it gives 1.
        state.slice97  = state.slice0 | state.slice30;
        state.slice108  = state.slice97 & ~state.slice30;
        state.slice120  = state.slice54 & ~state.slice108;
        state.slice120  = state.slice0 ^ state.slice120;
        state.slice151  = state.slice54 & ~state.slice97;
        // (slice54 & ~slice97) ^ slice97 equals slice54 | slice97, by the same case split as the
        // slice8 | slice32 term above.
        state.slice151 ^= state.slice97;
        state.slice126 = state.slice54 & ~state.slice97;
        // Products of slice0, slice30 and slice54 are taken into many names: slice91, slice159,
        // slice136, slice119, slice87, slice96, slice163 and slice81. Several start from the
        // identical value slice54 & slice81 or slice54 & slice121 and are then changed
        // differently, so each name is its own term.
        state.slice121 = state.slice0 & state.slice30;
        state.slice91  = state.slice54 & state.slice121;
        state.slice91  = state.slice0 ^ state.slice91;
        state.slice159  = state.slice54  & state.slice121;
        state.slice136  = state.slice54 & state.slice121;
        state.slice136  = state.slice136 ^ state.slice30;
        state.slice81 = state.slice0 & ~state.slice30;
        state.slice126  = state.slice81 ^ state.slice126;
        state.slice119  = state.slice54 & state.slice81;
        state.slice77 = state.slice81 ^ state.slice54;
        state.slice87 = state.slice54 & state.slice81;
        state.slice87 ^= state.slice30;
        state.slice96  = state.slice54 & state.slice81;
        state.slice163  = state.slice54 & state.slice81;
        state.slice163 ^= state.slice121;
        state.slice81  = state.slice54 & state.slice81;
        state.slice111 &= ~state.slice30;
        state.slice111  = state.slice106 ^ state.slice111;
        state.slice106  = state.slice54 & state.slice30;
        state.slice106  = state.slice121 ^ state.slice106;
        state.slice164 = state.slice30 & ~state.slice0;
        state.slice119  = state.slice164  ^ state.slice119;
        state.slice164 = state.slice54  & state.slice164;
        // The slice30 masks finish the earlier terms. slice138 becomes slice141 ^ (slice138 |
        // slice30), and slice161, slice110 and slice150 are cleared where slice30 is set before
        // absorbing slice92, slice66 and slice83. Each reads the version of its partner left by
        // the steps above.
        state.slice138 |= state.slice30;
        state.slice138  = state.slice141 ^ state.slice138;
        state.slice141  = state.slice54 & state.slice30;
        state.slice141  = state.slice0 ^ state.slice141;
        state.slice161 &= ~state.slice30;
        state.slice161 = state.slice92 ^ state.slice161;
        state.slice110 &= ~state.slice30;
        state.slice110 = state.slice66 ^ state.slice110;
        // slice66 = slice0 ^ slice30 is read by slice92, slice164 and slice96 before being
        // overwritten with slice0 ^ (slice54 & ~slice66). Those three reads must come first.
        state.slice66 = state.slice0  ^ state.slice30;
        state.slice92 = state.slice54 & ~state.slice66;
        state.slice164  = state.slice66 ^ state.slice164;
        state.slice96  = state.slice66 ^ state.slice96;
        state.slice66 = state.slice54 & ~state.slice66;
        state.slice66 = state.slice0 ^ state.slice66;
        state.slice150 &= ~state.slice30;
        state.slice150 = state.slice83 ^ state.slice150;
        // A chain over slice109, slice67, slice122, slice95 and slice13 updates slice40. Right
        // after, slice95 and slice13 both become slice24 & ~slice40, and slice122 and slice67 both
        // become slice24 | slice40; each copy is changed separately later.
        state.slice67 = state.slice109 ^ state.slice67;
        state.slice122 = state.slice67 ^ state.slice122;
        state.slice95 = state.slice122 ^ state.slice95;
        state.slice95 = state.slice33 & ~state.slice95;
        state.slice95 = state.slice13 ^ state.slice95;
        state.slice40 = state.slice95 ^ state.slice40;
        state.slice95 = state.slice24 & ~state.slice40;
        state.slice13 = state.slice24 & ~state.slice40;
        state.slice122 = state.slice40 | state.slice24;
        state.slice67 = state.slice24 | state.slice40;
        // (slice1 | slice17) ^ slice1 equals slice17 & ~slice1. With slice1=0, slice17=1 it is 1;
        // with slice1=1 it is 0 whatever slice17 is. The result feeds slice90 and then slice12.
        state.slice109 = state.slice1 | state.slice17;
        state.slice109 = state.slice109 ^ state.slice1;
        state.slice109 &= state.slice25;
        state.slice109 = state.slice156 ^ state.slice109;
        state.slice90 = state.slice109 ^ state.slice90;
        state.slice90 = state.slice33 & ~state.slice90;
        state.slice90 = state.slice148 ^ state.slice90;
        state.slice12 = state.slice90 ^ state.slice12;
        // The slice104 and slice80 chain updates slice37. slice37 then drives a large block of
        // updates of the form x = y ^ (slice37 & z) or with ~z, each reading the new slice37.
        state.slice104 &= ~state.slice2;
        state.slice104 = state.slice139 ^ state.slice104;
        state.slice80 = state.slice104 ^ state.slice80;
        state.slice80 = state.slice56 | state.slice80;
        state.slice80 = state.slice124 ^ state.slice80;
        state.slice37 = state.slice80 ^ state.slice37;
        state.slice68 &= state.slice37;
        // slice68 reads the incoming slice18 before slice18 is reassigned from slice37 & slice75.
        // Reversing them would mix the new slice18 into slice68.
        state.slice68 = state.slice18 ^ state.slice68;
        state.slice68 |= state.slice61;
        state.slice18 = state.slice37 & state.slice75;
        state.slice18 = state.slice65 ^ state.slice18;
        state.slice18 |= state.slice130;
        state.slice140 &= state.slice37;
        state.slice140  = state.slice94 ^ state.slice140;
        state.slice78  = state.slice37 & ~state.slice78;
        state.slice78  = state.slice128 ^ state.slice78;
        state.slice74 &= state.slice37;
        state.slice74 = state.slice76 ^ state.slice74;
        state.slice74 |= state.slice61;
        state.slice76 = state.slice37 & ~state.slice118;
        state.slice76 = state.slice79 ^ state.slice76;
        state.slice18 = state.slice76 ^ state.slice18;
        state.slice75  = state.slice37 & state.slice75;
        state.slice75 = state.slice144 ^ state.slice75;
        state.slice75 = state.slice130 | state.slice75;
        state.slice125  = state.slice37 & state.slice125;
        state.slice125  = state.slice71 ^ state.slice125;
        state.slice125 &= ~state.slice61;
        state.slice84 = state.slice37 & ~state.slice84;
        state.slice84 = state.slice69 ^ state.slice84;
        state.slice68 = state.slice84 ^ state.slice68;
        state.slice16 = state.slice68 ^ state.slice16;
        // After slice16 changes, products of slice8, slice16, slice24, slice32 and slice0 are
        // built, starting from slice68 = slice32 & slice16. slice157 takes this with the earlier
        // slice32 & slice8 copy, and slice84 ends as (slice8 & ~(slice32 & ~slice16)) ^ slice68.
        state.slice68 = state.slice32 & state.slice16;
        state.slice157 = state.slice68 ^ state.slice157;
        state.slice157 = state.slice24 | state.slice157;
        state.slice84  = state.slice32 & ~state.slice68;
        state.slice84  = state.slice8 & ~state.slice84;
        state.slice84 ^= state.slice68;

        state.slice69  = state.slice8 & state.slice68;
        state.slice71  = state.slice8 & state.slice16;

        state.slice144  = state.slice71 & ~state.slice24;
        state.slice144  = state.slice160 ^ state.slice144;
        // slice71 | slice24 is taken only after slice144 has read slice71 & ~slice24.
        state.slice71  = state.slice71  |  state.slice24;
        state.slice76  = state.slice32 & ~state.slice16;
        state.slice76 ^= state.slice8;

        state.slice135  = state.slice76 ^ state.slice135;
        state.slice135 &= ~state.slice0;
        state.slice79  = state.slice16 & ~state.slice32;
        state.slice128  = state.slice8 & state.slice79;
        state.slice128  = state.slice68 ^ state.slice128;
        state.slice128 |= state.slice24;
        state.slice128  = state.slice84 ^ state.slice128;
        state.slice154 ^= state.slice79;
        state.slice84  = state.slice154 & ~state.slice24;
        state.slice84  = state.slice70 ^ state.slice84;
        state.slice84 &= ~state.slice0;
        state.slice84  = state.slice144 ^ state.slice84;
        state.slice154  = state.slice24 & ~state.slice154;
        state.slice154  = state.slice70 ^ state.slice154;
        state.slice154  = state.slice0 | state.slice154;
        state.slice144  = state.slice79 & ~state.slice0;
        state.slice79 |= state.slice24;
        state.slice68  = state.slice16 | state.slice32;
        state.slice94  = state.slice68 ^ state.slice8;
        state.slice157  = state.slice94 ^ state.slice157;
        // slice68 is slice16 | slice32 here, so slice68 & ~slice32 equals slice16 & ~slice32. In a
        // lane with slice16=1 and slice32=1 that is 0.
        state.slice94  = state.slice68 & ~state.slice32;
        state.slice145 ^= state.slice94;
        state.slice65  = state.slice145 | state.slice24;
        state.slice65  = state.slice64 ^ state.slice65;
        state.slice65 &= ~state.slice0;
        state.slice145 |= state.slice24;
        state.slice145  = state.slice76  ^ state.slice145;
        state.slice154  = state.slice145  ^ state.slice154;
        state.slice145  = state.slice8  & ~state.slice68;
        state.slice145  = state.slice68 ^ state.slice145;
        state.slice145  = state.slice24 & ~state.slice145;
        state.slice145  = state.slice160 ^ state.slice145;
        state.slice144  = state.slice145 ^ state.slice144;
        // slice145 now holds slice16 ^ slice32 and is XORed into slice71, slice147 and slice69.
        // Those three read it well before slice145 is reassigned in the slice2 block.
        state.slice145  = state.slice16 ^ state.slice32;
        state.slice160  = state.slice8 & state.slice145;
        state.slice160  = state.slice94 ^ state.slice160;
        state.slice79 ^= state.slice160;
        state.slice79 &= ~state.slice0;
        state.slice79  = state.slice128 ^ state.slice79;
        state.slice71  = state.slice71 ^ state.slice145;
        state.slice135 ^= state.slice71;
        state.slice147  = state.slice145 ^ state.slice147;
        state.slice147  = state.slice147 | state.slice0;
        state.slice147 ^= state.slice157;
        state.slice69 ^= state.slice145;
        state.slice69  = state.slice24 & state.slice69;
        state.slice69  = state.slice70 ^ state.slice69;
        state.slice65  = state.slice69 ^ state.slice65;
        // Another set of slice37-masked terms finishes slice75, slice118 and slice107. slice107 is
        // XORed into slice22, which completes the slice111, slice89, slice132 and slice161 terms
        // started from slice30 and updates slice29, slice33, slice51 and slice55.
        state.slice115  = state.slice37 & state.slice115;
        state.slice115  = state.slice131 ^ state.slice115;
        state.slice75  = state.slice115  ^ state.slice75;
        state.slice118  = state.slice37 & ~state.slice118;
        state.slice118  = state.slice133 ^ state.slice118;
        state.slice118  = state.slice118 | state.slice130;
        state.slice107  = state.slice37 & ~state.slice107;
        state.slice107  = state.slice114 ^ state.slice107;
        state.slice107 &= ~state.slice61;
        state.slice107  = state.slice78 ^ state.slice107;
        state.slice22  = state.slice107 ^ state.slice22;
        state.slice111  = state.slice22 & ~state.slice111;
        state.slice111  = state.slice110 ^ state.slice111;
        state.slice29  = state.slice111 ^ state.slice29;
        state.slice89  = state.slice89 & state.slice22;
        state.slice89  = state.slice150 ^ state.slice89;
        state.slice33  = state.slice89 ^ state.slice33;
        state.slice132  = state.slice22 & ~state.slice132;
        state.slice132  = state.slice138 ^ state.slice132;
        state.slice51  = state.slice132 ^ state.slice51;
        state.slice161  = state.slice22 & ~state.slice161;
        state.slice161  = state.slice155 ^ state.slice161;
        state.slice55  = state.slice161 ^ state.slice55;
        // slice117 becomes slice142 ^ (slice37 & ~slice117) and is merged into slice118. That is
        // multiplied by slice59 and mixed with slice75 to update slice62.
        state.slice117  = state.slice37 & ~state.slice117;
        state.slice117  = state.slice142 ^ state.slice117;
        state.slice118  = state.slice117 ^ state.slice118;
        state.slice117  = state.slice59 & state.slice118;
        state.slice117  = state.slice75 ^ state.slice117;
        state.slice62  = state.slice117 ^ state.slice62;
        // With slice62 known, terms built from slice0, slice30 and slice54 are finished against
        // slice62 or ~slice62, then against slice38 and slice46. These are the paths by which
        // slice11, slice9 and slice61 are updated further on.
        state.slice117  = state.slice163 & ~state.slice62;
        state.slice117  = state.slice66 ^ state.slice117;
        state.slice117  = state.slice38 & ~state.slice117;
        state.slice66  = state.slice120 & ~state.slice62;
        state.slice66  = state.slice136 ^ state.slice66;
        state.slice97 &= ~state.slice62;
        state.slice97  = state.slice91 ^ state.slice97;
        state.slice97  = state.slice38 & ~state.slice97;
        state.slice87 &= ~state.slice62;
        state.slice87  = state.slice120 ^ state.slice87;
        state.slice91  = state.slice62 & ~state.slice119;
        state.slice91  = state.slice121 ^ state.slice91;
        state.slice151 &= ~state.slice62;
        state.slice151  = state.slice30 ^ state.slice151;
        state.slice97  = state.slice151 ^ state.slice97;
        state.slice97  = state.slice46 | state.slice97;
        state.slice151  = state.slice120 & ~state.slice62;
        state.slice151  = state.slice163 ^ state.slice151;
        state.slice151  = state.slice38 & state.slice151;
        state.slice141  = state.slice62 | state.slice141;
        state.slice141  = state.slice77 ^ state.slice141;
        state.slice151  = state.slice141 ^ state.slice151;
        state.slice97  = state.slice151 ^ state.slice97;
        state.slice11  = state.slice97 ^ state.slice11;
        state.slice65 &= ~state.slice62;
        state.slice65  = state.slice154 ^ state.slice65;
        state.slice31  = state.slice65 ^ state.slice31;
        // Combinations of slice31 and slice55 are kept: slice65 is the OR, slice97 and slice77 are
        // slice31 & ~slice55, slice151 is the AND, slice141 and slice142 are slice55 & ~slice31,
        // and slice136 is the XOR. For slice31=1, slice55=0 this gives slice65=1, slice97=1,
        // slice77=1, slice151=0, slice141=0, slice142=0 and slice136=1.
        state.slice65  = state.slice31 | state.slice55;
        state.slice97 = state.slice65 & ~state.slice55;
        state.slice151  = state.slice55 & state.slice31;
        state.slice141  = state.slice55 & ~state.slice151;
        state.slice77  = state.slice31 & ~state.slice55;
        state.slice136  = state.slice31 ^ state.slice55;
        state.slice142  = state.slice55 & ~state.slice31;
        state.slice96 &= ~state.slice62;
        state.slice96  = state.slice108 ^ state.slice96;
        state.slice108  = state.slice62 | state.slice164;
        state.slice108  = state.slice126 ^ state.slice108;
        state.slice108  = state.slice38 & ~state.slice108;
        state.slice108  = state.slice87 ^ state.slice108;
        // slice84 is extended with slice62 and slice135 and XORed with slice130. It is not folded
        // into another slice within this method.
        state.slice84  = state.slice62 | state.slice84;
        state.slice84  = state.slice135 ^ state.slice84;
        state.slice84 ^= state.slice130;
        state.slice135  = state.slice62 & ~state.slice0;
        state.slice135  = state.slice163 ^ state.slice135;
        state.slice135  = state.slice38 & state.slice135;
        state.slice135  = state.slice91 ^ state.slice135;
        state.slice135  = state.slice46 | state.slice135;
        state.slice135  = state.slice108 ^ state.slice135;
        state.slice9  = state.slice135 ^ state.slice9;
        state.slice159 &= ~state.slice62;
        state.slice159  = state.slice81 ^ state.slice159;
        state.slice159  = state.slice38 & ~state.slice159;
        state.slice159  = state.slice66 ^ state.slice159;
        state.slice106  = state.slice62 | state.slice106;
        state.slice106  = state.slice119 ^ state.slice106;
        state.slice117  = state.slice106 ^ state.slice117;
        state.slice79  = state.slice62 & ~state.slice79;
        state.slice79  = state.slice154 ^ state.slice79;
        state.slice27  = state.slice79 ^ state.slice27;
        state.slice79  = state.slice0 & ~state.slice62;
        state.slice79  = state.slice143 ^ state.slice79;
        state.slice79  = state.slice38 & ~state.slice79;
        state.slice144 &= ~state.slice62;
        state.slice144  = state.slice147 ^ state.slice144;
        state.slice41  = state.slice144 ^ state.slice41;
        // Every name assigned here starts as slice33 & slice41 or slice33 & ~slice41, using the
        // new slice41. slice106 = (slice33 & ~slice41) ^ slice41 is slice33 | slice41, and it is
        // later cleared where slice3 is set.
        state.slice144  = state.slice33 & state.slice41;
        state.slice147  = state.slice33 & state.slice41;
        state.slice143  = state.slice33 & ~state.slice41;
        state.slice154  = state.slice33 & state.slice41;
        state.slice106  = state.slice33 & ~state.slice41;
        state.slice106 ^= state.slice41;
        state.slice119  = state.slice33 & state.slice41;
        state.slice66  = state.slice33 & state.slice41;
        // slice120 and slice79 carry the slice62 terms into slice61 through slice46 and slice159.
        // slice79 is then reused for slice61 ^ slice31 and later cleared where slice23 is set.
        state.slice120  = state.slice62 | state.slice120;
        state.slice120  = state.slice92 ^ state.slice120;
        state.slice79  = state.slice120 ^ state.slice79;
        state.slice79 &= ~state.slice46;
        state.slice79  = state.slice159 ^ state.slice79;
        state.slice61  = state.slice79 ^ state.slice61;
        state.slice79  = state.slice61 ^ state.slice31;
        // slice121 gathers slice164, slice38, slice96, slice46, slice117 and slice59. This value
        // is not reassigned again, and it masks most terms in the slice43 block further down.
        state.slice121  = state.slice62 | state.slice121;
        state.slice121  = state.slice164 ^ state.slice121;
        state.slice121  = state.slice38 & ~state.slice121;
        state.slice121  = state.slice96 ^ state.slice121;
        state.slice121  = state.slice46 | state.slice121;
        state.slice121  = state.slice117 ^ state.slice121;
        state.slice121  = state.slice121 ^ state.slice59;
        state.slice118 |= state.slice59;
        state.slice118  = state.slice75 ^ state.slice118;
        // slice52 is updated first, then terms over slice28, slice36, slice44, slice52 and slice6
        // are built. They are masked by slice60 to produce the updates of slice3, slice5, slice23
        // and slice17.
        state.slice52  = state.slice118 ^ state.slice52;
        state.slice118  = state.slice28 | state.slice52;
        state.slice118  = state.slice36 & ~state.slice118;
        state.slice118  = state.slice52 ^ state.slice118;
        // slice75 = slice52 & ~slice28, so slice117 = slice52 & ~slice75 equals slice52 & slice28.
        // For slice52=1, slice28=1, slice75 is 0 and slice117 is 1.
        state.slice75  = state.slice52 & ~state.slice28;
        state.slice117  = state.slice52 & ~state.slice75;
        state.slice96  = state.slice44 | state.slice117;
        state.slice164  = state.slice36 & state.slice75;
        state.slice164  = state.slice75 ^ state.slice164;
        // slice152 is ((slice75 ^ slice152) & ~slice44) ^ slice123, then masked by slice6. Like
        // the slice81 term further on, it reads slice123 as it was on entry, so both must precede
        // the reassignment of slice123 to slice28 ^ slice52.
        state.slice152  = (state.slice75 ^ state.slice152) & ~state.slice44;
        state.slice152  = state.slice123 ^ state.slice152;
        state.slice152  = state.slice6 & state.slice152;
        state.slice159  = state.slice36 & state.slice75;
        state.slice129  = state.slice75 ^ state.slice129;
        state.slice152  = state.slice129 ^ state.slice152;
        state.slice152 &= ~state.slice60;
        state.slice129  = state.slice36 & ~state.slice52;
        state.slice102  = state.slice52 ^ state.slice102;
        state.slice102 &= ~state.slice44;
        state.slice102  = state.slice52 ^ state.slice102;
        state.slice102  = state.slice6 & state.slice102;
        state.slice102  = state.slice118 ^ state.slice102;
        state.slice102  = state.slice60 | state.slice102;
        state.slice118  = state.slice52 & ~state.slice44;
        state.slice118  = state.slice164 ^ state.slice118;
        state.slice118  = state.slice6  & state.slice118;
        state.slice118  = state.slice112 ^ state.slice118;
        state.slice118  = state.slice60 | state.slice118;
        state.slice112  = state.slice28 & ~state.slice52;
        state.slice120  = state.slice36 & ~state.slice112;
        state.slice120  = state.slice52 ^ state.slice120;
        state.slice120  = state.slice44 | state.slice120;
        state.slice120  = state.slice159 ^ state.slice120;
        state.slice120  = state.slice6 & state.slice120;
        state.slice159  = state.slice36 & ~state.slice112;
        state.slice159 &= ~state.slice44;
        state.slice92  = state.slice112 & ~state.slice44;
        state.slice112  = state.slice36 & state.slice112;
        state.slice112  = state.slice28 ^ state.slice112;
        state.slice112  = state.slice44 & state.slice112;
        state.slice112  = state.slice6 & ~state.slice112;
        state.slice81  = state.slice28 & state.slice52;
        state.slice135  = state.slice36 & state.slice81;
        state.slice135  = state.slice52 ^ state.slice135;
        state.slice135 &= ~state.slice44;
        state.slice135  = state.slice164 ^ state.slice135;
        state.slice135  = state.slice6 & ~state.slice135;
        state.slice81  = state.slice81 ^ state.slice36;
        state.slice81  = state.slice44 & state.slice81;
        state.slice81  = state.slice123 ^ state.slice81;
        state.slice81  = state.slice6 & state.slice81;
        state.slice123  = state.slice28 ^ state.slice52;
        state.slice164  = state.slice36 & ~state.slice123;
        state.slice164  = state.slice117 ^ state.slice164;
        state.slice96  = state.slice164 ^ state.slice96;
        state.slice81  = state.slice96 ^ state.slice81;
        state.slice96  = state.slice123 ^ state.slice36;
        state.slice164  = state.slice96 ^ state.slice44;
        state.slice112  = state.slice164 ^ state.slice112;
        state.slice102  = state.slice112 ^ state.slice102;
        state.slice3  = state.slice102 ^ state.slice3;
        state.slice106  = state.slice106 & ~state.slice3;
        state.slice102  = state.slice3 & state.slice33;
        state.slice129  = state.slice123 ^ state.slice129;
        state.slice159  = state.slice129 ^ state.slice159;
        state.slice135  = state.slice159 ^ state.slice135;
        state.slice118  = state.slice135 ^ state.slice118;
        state.slice5   = state.slice118 ^ state.slice5;
        // Combinations of slice5 and slice51: slice118 is the XOR, slice135 the OR, slice159 and
        // slice129 are slice5 & ~slice51, slice112 is the AND and slice164 is slice51 & ~slice5.
        // For slice5=0, slice51=1 this gives slice118=1, slice135=1, slice159=0, slice112=0 and
        // slice164=1.
        state.slice118  = state.slice5 ^ state.slice51;
        state.slice135  = state.slice5 | state.slice51;
        state.slice159  = state.slice135 & ~state.slice51;
        state.slice129  = state.slice5  & ~state.slice51;
        state.slice112  = state.slice51 & state.slice5;
        state.slice164  = state.slice51 & ~state.slice112;
        state.slice117  = state.slice36  & state.slice123;
        state.slice117  = state.slice75 ^ state.slice117;
        state.slice92  = state.slice117 ^ state.slice92;
        state.slice117  = state.slice6 & state.slice92;
        state.slice117  = state.slice92 ^ state.slice117;
        state.slice117 = state.slice60 | state.slice117;
        state.slice117  = state.slice81 ^ state.slice117;
        state.slice23  = state.slice117 ^ state.slice23;
        state.slice79 &= ~state.slice23;
        state.slice117  = state.slice36 & ~state.slice123;
        state.slice117  = state.slice123 ^ state.slice117;
        state.slice117  = state.slice44 | state.slice117;
        state.slice117  = state.slice96 ^ state.slice117;
        state.slice120  = state.slice117 ^ state.slice120;
        state.slice152  = state.slice120  ^ state.slice152;
        state.slice17   = state.slice152  ^ state.slice17;
        // slice127, built from slice37 and slice82, completes slice125, which updates slice4.
        // slice4 is then the pivot for a block of terms with slice26, slice42, slice58 and
        // slice12.
        state.slice127  = state.slice37 & ~state.slice127;
        state.slice127  = state.slice82 ^ state.slice127;
        state.slice125  = state.slice127 ^ state.slice125;
        state.slice4  = state.slice125 ^ state.slice4;
        state.slice149  = state.slice4 | state.slice149;
        state.slice149  = state.slice153 ^ state.slice149;
        state.slice149  = state.slice12 & ~state.slice149;
        // slice153 = slice26 & slice4, and slice125 = slice4 & ~slice153 is slice4 & ~slice26.
        // slice42 | slice153 is recomputed three times, into slice120 twice and slice117 once,
        // because each copy is modified separately.
        state.slice153  = state.slice26 & state.slice4;
        state.slice125  = state.slice4 & ~state.slice153;
        state.slice127  = state.slice42 | state.slice125;
        state.slice127  = state.slice153 ^ state.slice127;
        state.slice82  = state.slice58 | state.slice127;
        state.slice152  = state.slice58 | state.slice125;
        state.slice73 ^= state.slice125;
        state.slice125 ^= state.slice42;
        state.slice120  = state.slice42 | state.slice153;
        state.slice120  = state.slice4 ^ state.slice120;
        state.slice99 ^= state.slice153;
        state.slice99  = state.slice58 | state.slice99;
        state.slice99  = state.slice120 ^ state.slice99;
        state.slice120  = state.slice42 | state.slice153;
        state.slice120  = state.slice153 ^ state.slice120;
        state.slice120  = state.slice58 | state.slice120;
        state.slice117  = state.slice42 | state.slice153;
        state.slice96  = state.slice101 & state.slice4;
        state.slice96  = state.slice158 ^ state.slice96;
        state.slice96  = state.slice12 & ~state.slice96;
        state.slice123  = state.slice4 & ~state.slice42;
        state.slice81  = state.slice58 | state.slice123;
        state.slice81  = state.slice125 ^ state.slice81;
        // slice101 is masked with ~slice4 in place. Its previous value has already gone into
        // slice96 as slice101 & slice4.
        state.slice101  = state.slice101 & ~state.slice4;
        state.slice101  = state.slice137 ^ state.slice101;
        state.slice149  = state.slice101 ^ state.slice149;
        state.slice158  = state.slice4 | state.slice158;
        state.slice158  = state.slice116 ^ state.slice158;
        state.slice116  = state.slice26 & ~state.slice4;
        state.slice103  = state.slice4 | state.slice103;
        state.slice103  = state.slice146 ^ state.slice103;
        state.slice96  = state.slice103 ^ state.slice96;
        state.slice134 &= state.slice4;
        state.slice134  = state.slice137 ^ state.slice134;
        // slice137 = slice26 ^ slice4 replaces the incoming slice137 only after slice101 and
        // slice134 have read it.
        state.slice137  = state.slice26 ^ state.slice4;
        state.slice117  = state.slice137 ^ state.slice117;
        state.slice117 &= ~state.slice58;
        state.slice103  = state.slice137 & ~state.slice42;
        state.slice101  = state.slice42 | state.slice137;
        state.slice101  = state.slice116 ^ state.slice101;
        state.slice72 ^= state.slice101;
        state.slice101  = state.slice137 & ~state.slice42;
        state.slice101  = state.slice26 ^ state.slice101;
        state.slice98 &= ~state.slice4;
        state.slice98  = state.slice146 ^ state.slice98;
        state.slice98 &= state.slice12;
        state.slice98  = state.slice158 ^ state.slice98;
        // slice158 and the reused slice98 produce the updates of slice63 and slice53. Then slice98
        // and slice149 both hold slice53 | slice29, slice158 becomes slice53 & ~slice29, and
        // slice146 holds slice29 ^ slice53.
        state.slice158  = state.slice58 & ~state.slice98;
        state.slice158  = state.slice149 ^ state.slice158;
        state.slice63 ^= state.slice158;
        state.slice98 &= ~state.slice58;
        state.slice98  = state.slice149 ^ state.slice98;
        state.slice53 ^= state.slice98;
        state.slice98  = state.slice53 | state.slice29;
        state.slice149 = state.slice53 | state.slice29;
        state.slice158 = state.slice53 | state.slice29;
        state.slice158 = state.slice158 ^ state.slice29;
        state.slice146  = state.slice29 ^ state.slice53;
        state.slice100 &= ~state.slice4;
        state.slice100 = state.slice162 ^ state.slice100;
        state.slice100 &= state.slice12;
        state.slice100 = state.slice134 ^ state.slice100;
        state.slice134 = state.slice58 | state.slice100;
        state.slice134 = state.slice96 ^ state.slice134;
        state.slice35  = state.slice134 ^ state.slice35;
        // Terms of slice3 and slice35 with slice11: slice134 = slice3 & ~slice35, slice162 =
        // slice3 & slice35, slice125 = slice35 & ~slice3, slice92 and slice163 = slice3 | slice35,
        // and slice87 and slice126 = slice11 & ~(slice35 | slice3). For slice3=1, slice35=1 this
        // gives slice134=0, slice162=1, slice125=0, slice92=1 and slice87=0.
        state.slice134  = state.slice3  & ~state.slice35;
        state.slice162 = state.slice3 & ~state.slice134;
        state.slice116 = state.slice35 & state.slice3;
        state.slice125 = state.slice35 & ~state.slice3;
        state.slice92 = state.slice3 | state.slice125;
        state.slice75 = state.slice125 & state.slice11;
        state.slice108 = state.slice125 & state.slice11;
        state.slice91 = state.slice35 ^ state.slice3;
        state.slice163 = state.slice35 | state.slice3;
        state.slice87 = state.slice11 & ~state.slice163;
        state.slice126 = state.slice11 & ~state.slice163;
        state.slice161 = state.slice163 & state.slice11;
        // slice100 finishes with slice58 and updates slice49, then serves as scratch for several
        // slice4, slice26 and slice42 terms. Each new slice100 value is consumed before the next
        // reassignment.
        state.slice100 &= state.slice58;
        state.slice100 = state.slice96 ^ state.slice100;
        state.slice49  = state.slice100 ^ state.slice49;
        state.slice100 = state.slice4 & ~state.slice42;
        state.slice100 = state.slice137 ^ state.slice100;
        state.slice120 = state.slice100 ^ state.slice120;
        state.slice100 = state.slice4 & ~state.slice26;
        state.slice96 = state.slice100 & ~state.slice42;
        state.slice96 = state.slice153 ^ state.slice96;
        state.slice155 = state.slice100 & ~state.slice42;
        state.slice155  = state.slice100 ^ state.slice155;
        state.slice117  = state.slice155 ^ state.slice117;
        state.slice100  = state.slice100 & ~state.slice42;
        state.slice100  = state.slice137 ^ state.slice100;
        state.slice82  = state.slice100 ^ state.slice82;
        state.slice100  = state.slice4 & ~state.slice42;
        state.slice100  = state.slice153 ^ state.slice100;
        state.slice100 &= ~state.slice58;
        state.slice153  = state.slice4 | state.slice26;
        state.slice100  = state.slice153 ^ state.slice100;
        state.slice137  = state.slice153 & ~state.slice42;
        state.slice137  = state.slice153 ^ state.slice137;
        state.slice137  = state.slice58 & state.slice137;
        state.slice137  = state.slice123 ^ state.slice137;
        state.slice123  = state.slice42 | state.slice153;
        state.slice123  = state.slice153 ^ state.slice123;
        state.slice155  = state.slice58 | state.slice123;
        state.slice155  = state.slice127 ^ state.slice155;
        state.slice152  = state.slice123 ^ state.slice152;
        state.slice127  = state.slice123 & state.slice58;
        state.slice132  = state.slice153 & ~state.slice4;
        state.slice85  = state.slice132 ^ state.slice85;
        state.slice127  = state.slice127  ^ state.slice132;
        state.slice132  = state.slice132 | state.slice58;
        state.slice132  = state.slice123 ^ state.slice132;
        state.slice103  = state.slice153 ^ state.slice103;
        state.slice103  = state.slice58 | state.slice103;
        state.slice103  = state.slice73 ^ state.slice103;
        // slice93 and slice74 update slice2. slice74 then becomes slice2 ^ (slice26 & ~slice2),
        // which equals slice2 | slice26.
        state.slice93  = state.slice37 & ~state.slice93;
        state.slice93  = state.slice88 ^ state.slice93;
        state.slice74  = state.slice93 ^ state.slice74;
        state.slice2   = state.slice74 ^ state.slice2;
        state.slice74  = state.slice26 & ~state.slice2;
        state.slice74  = state.slice2 ^ state.slice74;
        state.slice93  = state.slice2 & ~state.slice40;
        state.slice88  = state.slice2 ^ state.slice40;
        // A block of terms over slice2, slice24, slice40 and slice32 is built. slice138, slice114,
        // slice115 and slice88 are each reassigned several times, and each step reads only the
        // latest value.
        state.slice73  = state.slice2 & ~state.slice24;
        state.slice153  = state.slice73 & ~state.slice40;
        state.slice122  = state.slice73 ^ state.slice122;
        state.slice122  = state.slice32 & ~state.slice122;
        state.slice73  = state.slice2 & ~state.slice10;
        state.slice123  = state.slice40 | state.slice2;
        state.slice138  = state.slice24 & state.slice2;
        state.slice89  = state.slice138 & ~state.slice40;
        state.slice153  = state.slice138 ^ state.slice153;
        state.slice153  = state.slice32 | state.slice153;
        state.slice123  = state.slice138 ^ state.slice123;
        state.slice123 ^= state.slice32;
        state.slice150  = state.slice2 & ~state.slice138;
        state.slice111  = state.slice40 | state.slice150;
        state.slice110  = state.slice111 & ~state.slice32;
        state.slice111  = state.slice111 | state.slice32;
        state.slice93  = state.slice150 ^ state.slice93;
        state.slice107  = state.slice138 & ~state.slice32;
        state.slice78  = state.slice2 & ~state.slice32;
        state.slice114  = state.slice24 & ~state.slice2;
        state.slice115  = state.slice114 & ~state.slice40;
        state.slice131  = state.slice114 & ~state.slice40;
        state.slice131  = state.slice2 ^ state.slice131;
        state.slice131  = state.slice32 & state.slice131;
        state.slice131  = state.slice150 ^ state.slice131;
        state.slice95  = state.slice114 ^ state.slice95;
        state.slice95  = state.slice95 & ~state.slice32;
        // slice114 becomes slice24 | slice2, and slice115 and slice114 are then widened with
        // slice40 and slice32 in turn. slice122 and slice107 read the slice40-widened value before
        // the final OR with slice32.
        state.slice114  = state.slice24 | state.slice2;
        state.slice115  = state.slice114 ^ state.slice115;
        state.slice78  = state.slice115 ^ state.slice78;
        state.slice115  = state.slice40 | state.slice114;
        state.slice115  = state.slice138 ^ state.slice115;
        state.slice115  = state.slice115 | state.slice32;
        state.slice115  = state.slice114 ^ state.slice115;
        state.slice114  = state.slice40 | state.slice114;
        state.slice122  = state.slice114 ^ state.slice122;
        state.slice107  = state.slice114 ^ state.slice107;
        state.slice114  = state.slice114 | state.slice32;
        state.slice138  = state.slice2 & ~state.slice40;
        state.slice69  = state.slice138 & ~state.slice32;
        state.slice69  = state.slice88 ^ state.slice69;
        state.slice88  = state.slice24 ^ state.slice2;
        state.slice70  = state.slice40 | state.slice88;
        state.slice70  = state.slice70 | state.slice32;
        state.slice145  = state.slice40 | state.slice88;
        state.slice145  = state.slice2  ^ state.slice145;
        state.slice70  = state.slice145 ^ state.slice70;
        state.slice13   = state.slice88 ^ state.slice13;
        state.slice114  = state.slice13 ^ state.slice114;
        state.slice13   = state.slice88 & ~state.slice40;
        state.slice13   = state.slice32 & state.slice13;
        state.slice13   = state.slice138 ^ state.slice13;
        state.slice67  = state.slice88 ^ state.slice67;
        state.slice95  = state.slice67 ^ state.slice95;
        state.slice89  = state.slice88 ^ state.slice89;
        state.slice153  = state.slice89 ^ state.slice153;
        state.slice88  = state.slice88 ^ state.slice40;
        state.slice110  = state.slice88 ^ state.slice110;
        // slice113 is cleared where slice37 is set and mixed with slice133. It then updates
        // slice130 and slice140, which in turn update slice34.
        state.slice113 &= ~state.slice37;
        state.slice113  = state.slice133 ^ state.slice113;
        state.slice130  = state.slice113 & ~state.slice130;
        state.slice130  = state.slice140 ^ state.slice130;
        state.slice140  = state.slice59 & state.slice130;
        state.slice140  = state.slice18 ^ state.slice140;
        state.slice34   = state.slice140 ^ state.slice34;
        // With slice34 known, terms with slice26, slice2, slice10, slice50, slice86 and slice105
        // are built. slice152 then updates slice47, slice101 updates slice21 and slice74 updates
        // slice39.
        state.slice103  = state.slice34 | state.slice103;
        state.slice103  = state.slice85 ^ state.slice103;
        state.slice132  = state.slice132 & ~state.slice34;
        state.slice132  = state.slice127 ^ state.slice132;
        state.slice132  = state.slice50 & ~state.slice132;
        state.slice127  = state.slice26 & state.slice34;
        state.slice85  = state.slice127 & ~state.slice10;
        state.slice140  = state.slice34 | state.slice2;
        state.slice113  = state.slice140 | state.slice10;
        // slice140 is slice34 | slice2, so slice133 = slice140 & ~slice2 is slice34 & ~slice2.
        // slice88, slice89 and slice133 then all take slice26 & ~slice133 and go their separate
        // ways.
        state.slice133  = state.slice140 & ~state.slice2;
        state.slice88  = state.slice26 & ~state.slice133;
        state.slice89  = state.slice26 & ~state.slice133;
        state.slice133  = state.slice26 & ~state.slice133;
        state.slice133  = state.slice2 ^ state.slice133;
        state.slice133 &= ~state.slice10;
        state.slice67  = state.slice26 & ~state.slice140;
        state.slice67  = state.slice10 | state.slice67;
        state.slice138  = state.slice2 & state.slice34;
        state.slice89 ^= state.slice138;
        state.slice145  = state.slice89 & ~state.slice10;
        state.slice157  = state.slice2 & ~state.slice138;
        state.slice71  = state.slice26 & state.slice138;
        state.slice71  = state.slice138 ^ state.slice71;
        state.slice113  = state.slice71 ^ state.slice113;
        state.slice152  = state.slice152 & ~state.slice34;
        state.slice152  = state.slice81 ^ state.slice152;
        state.slice152  = state.slice50 & ~state.slice152;
        state.slice152  = state.slice103 ^ state.slice152;
        state.slice47   = state.slice152 ^ state.slice47;
        state.slice152  = state.slice47 & state.slice65;
        state.slice101  = state.slice101 & ~state.slice34;
        state.slice101  = state.slice137 ^ state.slice101;
        state.slice101  = state.slice50 & ~state.slice101;
        state.slice137  = state.slice34 & ~state.slice2;
        state.slice103  = state.slice26 & state.slice137;
        state.slice103  = state.slice138 ^ state.slice103;
        state.slice85  = state.slice103 ^ state.slice85;
        state.slice85  = state.slice86 & state.slice85;
        state.slice85  = state.slice113 ^ state.slice85;
        state.slice85 &= ~state.slice105;
        state.slice103  = state.slice86 & state.slice103;
        state.slice113  = state.slice26 & state.slice137;
        state.slice113  = state.slice140 ^ state.slice113;
        state.slice113  = state.slice113 | state.slice10;
        state.slice113  = state.slice74 ^ state.slice113;
        state.slice113  = state.slice86 & ~state.slice113;
        state.slice96  = state.slice34 | state.slice96;
        state.slice96  = state.slice120 ^ state.slice96;
        state.slice101  = state.slice96  ^ state.slice101;
        state.slice21   = state.slice101  ^ state.slice21;
        // slice96 and slice101 both become slice29 & ~(slice5 ^ slice21). slice120 = slice5 ^
        // (slice21 & ~slice5) equals slice5 | slice21.
        state.slice101  = state.slice5 ^ state.slice21;
        state.slice96  = state.slice29 & ~state.slice101;
        state.slice101  = state.slice29 & ~state.slice101;
        state.slice120  = state.slice21 & ~state.slice5;
        state.slice120  = state.slice5 ^ state.slice120;
        state.slice74  = state.slice26 & ~state.slice34;
        state.slice74  = state.slice138 ^ state.slice74;
        state.slice145  = state.slice74 ^ state.slice145;
        state.slice145  = state.slice86 & ~state.slice145;
        state.slice74  = state.slice26 & ~state.slice34;
        state.slice74  = state.slice2 ^ state.slice74;
        state.slice74 &= ~state.slice10;
        state.slice74  = state.slice89 ^ state.slice74;
        state.slice74  = state.slice86 & state.slice74;
        // slice89 is slice2 & ~slice34 here, and slice140 becomes slice89 ^ slice26. slice89 is
        // later replaced by slice34 ^ slice2 once these reads are done.
        state.slice89  = state.slice2 & ~state.slice34;
        state.slice138  = state.slice26 & state.slice89;
        state.slice138  = state.slice34 ^ state.slice138;
        state.slice138  = state.slice138 | state.slice10;
        state.slice140  = state.slice89 ^ state.slice26;
        state.slice81  = state.slice10 & state.slice140;
        state.slice81  = state.slice127 ^ state.slice81;
        state.slice81  = state.slice86 & state.slice81;
        state.slice127  = state.slice140 & ~state.slice10;
        state.slice73  = state.slice140 ^ state.slice73;
        state.slice74  = state.slice73 ^ state.slice74;
        state.slice74 &= ~state.slice105;
        state.slice89  = state.slice26 & state.slice89;
        state.slice138  = state.slice89 ^ state.slice138;
        state.slice138  = state.slice86 & state.slice138;
        state.slice89  = state.slice34 ^ state.slice2;
        state.slice73  = state.slice26 & ~state.slice89;
        state.slice73  = state.slice137 ^ state.slice73;
        state.slice73 &= state.slice10;
        state.slice73  = state.slice71 ^ state.slice73;
        state.slice73  = state.slice86 & ~state.slice73;
        state.slice127  = state.slice89 ^ state.slice127;
        state.slice81  = state.slice127 ^ state.slice81;
        state.slice81  = state.slice81 | state.slice105;
        state.slice127  = state.slice89 ^ state.slice10;
        state.slice145  = state.slice127 ^ state.slice145;
        state.slice74  = state.slice145 ^ state.slice74;
        // With slice39 updated, combinations of slice39 with slice31, slice47, slice61, slice63
        // and slice65 are built. Each OR or AND-NOT with slice39 reads the new slice39.
        state.slice39   = state.slice74 ^ state.slice39;
        state.slice74  = state.slice39  | state.slice31;
        state.slice74  = state.slice74 & ~state.slice47;
        state.slice145  = state.slice31 & ~state.slice39;
        state.slice152  = state.slice145 ^ state.slice152;
        state.slice152  = state.slice63 & ~state.slice152;
        state.slice145  = state.slice39 | state.slice31;
        state.slice145  = state.slice65 ^ state.slice145;
        state.slice127  = state.slice145 & state.slice47;
        state.slice145  = state.slice145 & state.slice47;
        state.slice71  = state.slice39 | state.slice31;
        state.slice71  = state.slice151 ^ state.slice71;
        state.slice137  = state.slice47 & ~state.slice71;
        state.slice136  = state.slice39 | state.slice136;
        state.slice136  = state.slice31 ^ state.slice136;
        // slice61 ^ (slice61 & ~slice39) equals slice61 & slice39. For slice61=1, slice39=0 it is
        // 1^1 = 0.
        state.slice128  = state.slice61 & ~state.slice39;
        state.slice128  = state.slice61 ^ state.slice128;
        state.slice160  = state.slice128 & ~state.slice31;
        state.slice94  = state.slice128 & ~state.slice23;
        state.slice68  = state.slice65 & ~state.slice39;
        state.slice68  = state.slice97 ^ state.slice68;
        state.slice145  = state.slice68 ^ state.slice145;
        state.slice145  = state.slice63 & ~state.slice145;
        // (slice39 | slice61) ^ slice61 equals slice39 & ~slice61, and both slice76 and slice68
        // keep it masked with slice31.
        state.slice68  = state.slice39  | state.slice61;
        state.slice68  = state.slice61 ^ state.slice68;
        state.slice76  = state.slice68 & state.slice31;
        state.slice68  = state.slice68 & state.slice31;
        state.slice64  = state.slice39  | state.slice141;
        state.slice80  = state.slice47 | state.slice64;
        state.slice80  = state.slice71 ^ state.slice80;
        state.slice152  = state.slice80 ^ state.slice152;
        state.slice127  = state.slice64 ^ state.slice127;
        state.slice127  = state.slice63 & ~state.slice127;
        state.slice141  = state.slice39  | state.slice141;
        state.slice141  = state.slice65 ^ state.slice141;
        state.slice137  = state.slice141 ^ state.slice137;
        state.slice64  = state.slice31 & ~state.slice39;
        state.slice64  = state.slice142 ^ state.slice64;
        state.slice64 &= ~state.slice47;
        state.slice64  = state.slice141 ^ state.slice64;
        state.slice64  = state.slice63 & state.slice64;
        state.slice80  = state.slice77 & ~state.slice39;
        state.slice80  = state.slice55 ^ state.slice80;
        state.slice74  = state.slice80 ^ state.slice74;
        state.slice145  = state.slice74 ^ state.slice145;
        state.slice74  = state.slice77 & ~state.slice39;
        state.slice71  = state.slice39  | state.slice61;
        state.slice71  = state.slice31 & ~state.slice71;
        state.slice71  = state.slice23 | state.slice71;
        state.slice124  = state.slice39 | state.slice65;
        state.slice56  = state.slice39 | state.slice97;
        state.slice56  = state.slice151 ^ state.slice56;
        state.slice56  = state.slice47 & ~state.slice56;
        state.slice56  = state.slice124 ^ state.slice56;
        state.slice64  = state.slice56 ^ state.slice64;
        // slice65 is XORed with slice39 in place before being masked by slice47. The copy of
        // slice39 | slice65 in slice124 has to be taken before this step.
        state.slice65 ^= state.slice39;
        state.slice65  = state.slice65 & state.slice47;
        state.slice56  = state.slice39 | state.slice97;
        state.slice56  = state.slice97 ^ state.slice56;
        state.slice65  = state.slice56 ^ state.slice65;
        state.slice65  = state.slice63 & state.slice65;
        state.slice124  = state.slice56 & ~state.slice47;
        state.slice124  = state.slice141 ^ state.slice124;
        state.slice127  = state.slice124 ^ state.slice127;
        state.slice77 &= ~state.slice39;
        state.slice77  = state.slice151 ^ state.slice77;
        state.slice151  = state.slice47 & ~state.slice77;
        state.slice151  = state.slice136 ^ state.slice151;
        state.slice136  = state.slice39 | state.slice55;
        state.slice136  = state.slice47 & ~state.slice136;
        state.slice136  = state.slice80 ^ state.slice136;
        state.slice65  = state.slice136 ^ state.slice65;
        state.slice136  = state.slice39  | state.slice61;
        state.slice80  = state.slice47 & ~state.slice39;
        state.slice80  = state.slice74 ^ (state.slice80);
        state.slice80  = state.slice63 & ~state.slice80;
        state.slice80  = state.slice151 ^ state.slice80;
        // slice151 is reused for slice61 ^ slice39 and feeds slice160, which is then OR-ed with
        // slice23.
        state.slice151  = state.slice61 ^ state.slice39;
        state.slice160  = state.slice151 ^ state.slice160;
        state.slice160  = state.slice23 | state.slice160;
        state.slice97  = state.slice97 ^ state.slice39;
        state.slice97  = state.slice97 & state.slice47;
        state.slice97  = state.slice56 ^ state.slice97;
        state.slice97  = state.slice63 & ~state.slice97;
        state.slice97  = state.slice137 ^ state.slice97;
        state.slice137  = state.slice142 ^ state.slice39;
        state.slice137  = state.slice47 & ~state.slice137;
        state.slice137  = state.slice77 ^ state.slice137;
        state.slice137  = state.slice63 & state.slice137;
        state.slice142  = state.slice142 & ~state.slice39;
        state.slice142  = state.slice31 ^ state.slice142;
        state.slice142  = state.slice47 & ~state.slice142;
        state.slice137  = state.slice142 ^ state.slice137;
        state.slice142  = state.slice61 & ~state.slice39;
        state.slice142  = state.slice31 | state.slice142;
        state.slice142  = state.slice151 ^ state.slice142;
        state.slice142  = state.slice23 | state.slice142;
        // The chain through slice88, slice67, slice113, slice138 and slice81 updates slice43.
        // slice43 then masks the next block together with slice121, slice5, slice35 and slice27.
        state.slice88  = state.slice89 ^ state.slice88;
        state.slice67  = state.slice88 ^ state.slice67;
        state.slice113  = state.slice67 ^ state.slice113;
        state.slice67  = state.slice10 & state.slice89;
        state.slice67  = state.slice140 ^ state.slice67;
        state.slice138  = state.slice67 ^ state.slice138;
        state.slice81  = state.slice138 ^ state.slice81;
        state.slice43   = state.slice81 ^ state.slice43;
        // slice81 and slice138 both begin as slice135 & ~slice43, and slice138 is then XORed with
        // slice159. Several other slice43-masked terms are likewise duplicated and then changed
        // differently.
        state.slice81  = state.slice135 & ~state.slice43;
        state.slice138  = state.slice135 & ~state.slice43;
        state.slice138  = state.slice159 ^ state.slice138;
        state.slice67  = state.slice121 & state.slice138;
        state.slice140  = state.slice112 & ~state.slice43;
        state.slice140  = state.slice121 & state.slice140;
        state.slice88  = state.slice129 & ~state.slice43;
        state.slice88  = state.slice164 ^ state.slice88;
        state.slice88  = state.slice35 & ~state.slice88;
        state.slice77  = state.slice43 | state.slice5;
        state.slice77  = state.slice51 ^ state.slice77;
        state.slice77  = state.slice121 & state.slice77;
        state.slice56  = state.slice5 & ~state.slice43;
        state.slice56  = state.slice51 ^ state.slice56;
        state.slice74  = state.slice5 & ~state.slice43;
        state.slice74  = state.slice135 ^ state.slice74;
        state.slice74  = state.slice121 & state.slice74;
        state.slice124  = state.slice5 & ~state.slice43;
        state.slice124  = state.slice159 ^ state.slice124;
        state.slice74  = state.slice124 ^ state.slice74;
        state.slice74  = state.slice35 & ~state.slice74;
        state.slice124  = state.slice43 | state.slice112;
        state.slice141  = state.slice121 & ~state.slice124;
        state.slice104  = state.slice129 ^ state.slice43;
        state.slice140  = state.slice104 ^ state.slice140;
        state.slice104  = state.slice135 & ~state.slice43;
        state.slice104  = state.slice5 ^ state.slice104;
        state.slice104  = state.slice104 | state.slice121;
        state.slice104  = state.slice56 ^ state.slice104;
        state.slice139  = state.slice118 ^ state.slice43;
        state.slice139  = state.slice121 & state.slice139;
        state.slice139  = state.slice81 ^ state.slice139;
        state.slice139  = state.slice35 & ~state.slice139;
        state.slice139  = state.slice104 ^ state.slice139;
        state.slice104  = state.slice43 | state.slice118;
        state.slice104  = state.slice121 & state.slice104;
        state.slice104  = state.slice138 ^ state.slice104;
        state.slice88  = state.slice104 ^ state.slice88;
        state.slice104  = state.slice5 & ~state.slice43;
        state.slice104  = state.slice118 ^ state.slice104;
        state.slice104  = state.slice121 & ~state.slice104;
        state.slice129  = state.slice129 & ~state.slice43;
        state.slice129  = state.slice135 ^ state.slice129;
        state.slice135  = state.slice43 | state.slice5;
        state.slice135  = state.slice112 ^ state.slice135;
        state.slice135  = state.slice135 | state.slice121;
        state.slice135  = state.slice124 ^ state.slice135;
        state.slice135  = state.slice35 & state.slice135;
        state.slice135  = state.slice140 ^ state.slice135;
        state.slice135  = state.slice27 & ~state.slice135;
        state.slice159  = state.slice43 | state.slice159;
        state.slice159  = state.slice112 ^ state.slice159;
        state.slice67  = state.slice159 ^ state.slice67;
        state.slice159  = state.slice164 ^ state.slice43;
        state.slice140  = state.slice121 & state.slice159;
        state.slice140  = state.slice56 ^ state.slice140;
        state.slice56  = state.slice159 ^ state.slice121;
        state.slice74  = state.slice56 ^ state.slice74;
        state.slice135  = state.slice74 ^ state.slice135;
        // slice135 is finished with slice86 and is not folded into another slice within this
        // method.
        state.slice135  = state.slice135 ^ state.slice86;
        state.slice159  = state.slice121 & ~state.slice159;
        state.slice159  = state.slice129 ^ state.slice159;
        state.slice159  = state.slice35 & state.slice159;
        state.slice159  = state.slice164 ^ state.slice159;
        state.slice159  = state.slice27 & ~state.slice159;
        // slice5 ^ (slice5 & ~slice43) equals slice5 & slice43. For slice5=1, slice43=0 it is 1^1
        // = 0.
        state.slice164  = state.slice5 & ~state.slice43;
        state.slice164  = state.slice5 ^ state.slice164;
        state.slice104  = state.slice164 ^ state.slice104;
        state.slice104  = state.slice35 & ~state.slice104;
        state.slice104  = state.slice67 ^ state.slice104;
        state.slice159  = state.slice104 ^ state.slice159;
        // slice159 folds into slice46. Next, slice77 updates slice6 and slice118 updates slice20.
        state.slice46   = state.slice159 ^ state.slice46;
        state.slice159  = state.slice43 | state.slice51;
        state.slice159  = state.slice112 ^ state.slice159;
        state.slice77  = state.slice159 ^ state.slice77;
        state.slice77  = state.slice35 & ~state.slice77;
        state.slice77  = state.slice140 ^ state.slice77;
        state.slice77  = state.slice77 & state.slice27;
        state.slice77  = state.slice139 ^ state.slice77;
        state.slice6   = state.slice77 ^ state.slice6;
        state.slice77  = state.slice43 | state.slice5;
        state.slice141  = state.slice77 ^ state.slice141;
        state.slice118  = state.slice118 & ~state.slice43;
        state.slice118  = state.slice35 & state.slice118;
        state.slice118  = state.slice141 ^ state.slice118;
        state.slice118  = state.slice27 & state.slice118;
        state.slice118  = state.slice88 ^ state.slice118;
        state.slice20   = state.slice118 ^ state.slice20;
        // Last block: slice103 updates slice45, then combinations with slice29 and slice53 are
        // formed. slice103 = slice45 | slice29, slice113 = (slice53 | slice45) & ~slice29, slice89
        // = slice53 & ~slice45 and slice157 = slice45 & ~slice53. These values are not read again
        // inside processBlock, so they stay in the shared state after the call returns.
        state.slice89  = state.slice26 & state.slice89;
        state.slice89  = state.slice157 ^ state.slice89;
        state.slice103  = state.slice89 ^ state.slice103;
        state.slice103  = state.slice105 | state.slice103;
        state.slice103  = state.slice113 ^ state.slice103;
        state.slice45   = state.slice103 ^ state.slice45;
        state.slice103  = state.slice45 | state.slice29;
        state.slice113  = state.slice53 | state.slice103;
        state.slice113  = state.slice29 ^ state.slice113;
        state.slice89  = state.slice53 | state.slice45;
        state.slice89  = state.slice45 ^ state.slice89;
        state.slice157  = state.slice45 & ~state.slice53;
    }
}
