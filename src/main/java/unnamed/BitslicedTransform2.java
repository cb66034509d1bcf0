/*
 * Runs one fixed, straight-line boolean circuit over the word fields of a shared CipherState. It
 * uses only AND, OR, XOR and NOT, with no shifts or branches, so each bit position of every word
 * is computed independently of the others, like many one-bit circuits running side by side. The
 * transform keeps the state it was built with, and each processBlock call reads and rewrites that
 * object in place. Fields serve as inputs, scratch temporaries and outputs, so the order of the
 * assignments is part of the logic. Many outputs are XORed into their previous contents, so each
 * call's effect depends on the state left by earlier calls.
 */
package unnamed;

/**
 * Holds no data of its own beyond the CipherState reference, and all work happens on that shared
 * object. Two transforms built over the same state therefore see and change the same fields.
 */
final class BitslicedTransform2 implements BlockTransform {
	/**
	 * Assigned once in the constructor and then only read. It is the same object the caller passed
	 * in, so callers see the results through their own reference.
	 */
	private final CipherState state;

	/**
	 * Stores the given state without checking it. With null, construction succeeds, and the first
	 * processBlock call throws NullPointerException at its first field access.
	 */
	BitslicedTransform2(CipherState state) {
		this.state = state;
	}

	/**
	 * Applies a fixed boolean circuit to the state words; the block arguments are not used.
	 */
	@Override
	public final void processBlock(byte[] input, byte[] output) {
		// Neither byte array is read, so their contents and lengths do not affect the result. v1
		// starts the four-step expression ((v2 & v3) ^ v4 | v5) & ~v6, and its old value is
		// discarded. Example per bit: v2=1, v3=1, v4=1, v5=0, v6=0 gives 1, then 0, then 0, then
		// 0.
		state.v1 = state.v2 & state.v3;
		state.v1 = state.v4 ^ state.v1;
		state.v1 = state.v1 | state.v5;
		state.v1 = state.v1 & ~state.v6;
		// v7 becomes v9 ^ (v2 & ~v8) and is then XORed into v10. v10 therefore keeps its previous
		// contents, flipped wherever that expression is 1, and that prior value flows into v1.
		state.v7 = state.v2 & ~state.v8;
		state.v7 = state.v9 ^ state.v7;
		state.v10 = state.v7 ^ state.v10;
		state.v1 = state.v10 ^ state.v1;
		// v11 reads its own prior value before being overwritten, so this step must not move after
		// any step that assigns v11. The next two steps XOR the result into v13 and then into v14.
		state.v11 = state.v2 & ~state.v11;
		state.v11 = state.v12 ^ state.v11;
		state.v13 = state.v11 ^ state.v13;
		state.v14 = state.v13 ^ state.v14;
		// v13 can be reused as scratch here because its accumulated value was folded into v14 one
		// step earlier. Swapping those two steps would lose that contribution.
		state.v13 = state.v2 & ~state.v8;
		state.v13 = state.v3 ^ state.v13;
		state.v15 = state.v13 ^ state.v15;
		state.v16 = state.v15 ^ state.v16;
		// v15 likewise becomes scratch after its XOR into v16. Here v2 & ~v9 is XORed into v18 and
		// then into v17.
		state.v15 = state.v2 & ~state.v9;
		state.v18 = state.v15 ^ state.v18;
		state.v17 = state.v18 ^ state.v17;
		// The first v1 step reads v4 before this overwrite, so moving this block earlier would
		// change v1. The new v4 = v19 ^ (v2 & v4) goes into v20, then is narrowed by v5 and XORed
		// with v21 for a later step against v55.
		state.v4 = state.v2 & state.v4;
		state.v4 = state.v19 ^ state.v4;
		state.v20 = state.v4 ^ state.v20;
		state.v4 = state.v5 & state.v4;
		state.v4 = state.v21 ^ state.v4;
		// v22 ends as v20 ^ (v6 | (v23 ^ (v5 & ~(v22 ^ v2)))), with its own old value as one of
		// the inputs.
		state.v22 = state.v22 ^ state.v2;
		state.v22 = state.v5 & ~state.v22;
		state.v22 = state.v23 ^ state.v22;
		state.v22 = state.v6 | state.v22;
		state.v22 = state.v20 ^ state.v22;
		// These four XORs form running prefixes: afterwards v28 equals old v28 ^ v27 ^ v26 ^ v24 ^
		// v25, and each intermediate field holds the partial XOR up to that point. Example per bit
		// with v25=1, v24=0, v26=0, v27=1, v28=0: v24 becomes 1, v26 becomes 1, v27 becomes 0 and
		// v28 becomes 0.
		state.v24 = state.v25 ^ state.v24;
		state.v26 = state.v24 ^ state.v26;
		state.v27 = state.v26 ^ state.v27;
		state.v28 = state.v27 ^ state.v28;
		// From here v24 through v27 are reused as scratch. v26 reads v27 before v27 is masked by
		// ~v30, so the order of those two steps matters.
		state.v27 = state.v29 | state.v28;
		state.v26 = state.v30 | state.v27;
		state.v24 = state.v27 & ~state.v29;
		state.v27 = state.v27 & ~state.v30;
		state.v27 = state.v28 ^ state.v27;
		// v25 now holds v28 & v29. The expression v30 | v25 is computed three separate times, into
		// v20, v24 and v21, because each copy is then changed differently.
		state.v25 = state.v28 & state.v29;
		state.v20 = state.v30 | state.v25;
		state.v20 = state.v24 ^ state.v20;
		state.v32 = state.v20 ^ state.v32;
		state.v24 = state.v30 | state.v25;
		state.v24 = state.v25 ^ state.v24;
		state.v23 = state.v25 & ~state.v30;
		state.v21 = state.v30 | state.v25;
		state.v21 = state.v31 & state.v21;
		// XORing v25 & ~v30 with v25 leaves v25 & v30, so v19 ends as v31 & ~(v25 & v30). Example
		// per bit: v25=1, v30=1 gives 0 ^ 1 = 1, so v19 = v31 & 0 = 0.
		state.v19 = state.v25 & ~state.v30;
		state.v19 = state.v25 ^ state.v19;
		state.v19 = state.v31 & ~state.v19;
		// v25 is repurposed as v33 & ~v28. Many later expressions read this value until v25 is
		// overwritten from v36 and v80.
		state.v25 = state.v33 & ~state.v28;
		state.v34 = state.v25 ^ state.v34;
		state.v34 = state.v35 | state.v34;
		// (v36 & ~v25) ^ v25 equals v36 | v25. Where v25 is 1 the result is 0 ^ 1, and where it is
		// 0 v36 passes through. The result is then masked by ~v35.
		state.v18 = state.v36 & ~state.v25;
		state.v18 = state.v25 ^ state.v18;
		state.v18 = state.v18 & ~state.v35;
		state.v15 = state.v36 & ~state.v25;
		state.v15 = state.v28 ^ state.v15;
		state.v34 = state.v15 ^ state.v34;
		// Same value as two steps earlier, recomputed because v15 was overwritten in between. It
		// stays in use until the v83 step that XORs into it.
		state.v15 = state.v36 & ~state.v25;
		state.v13 = state.v28 | state.v25;
		state.v3 = state.v13 & ~state.v35;
		state.v37 = state.v13 ^ state.v37;
		state.v11 = state.v13 ^ state.v36;
		state.v13 = state.v36 & state.v13;
		state.v13 = state.v25 ^ state.v13;
		state.v12 = state.v13 & ~state.v35;
		// v10 = v36 & ~v28 is held until the v76 block, where it is folded into v34 before v10 is
		// reused.
		state.v10 = state.v36 & ~state.v28;
		state.v7 = state.v35 | state.v10;
		state.v7 = state.v11 ^ state.v7;
		state.v7 = state.v41 | state.v7;
		// v11 = v28 ^ v29 feeds the v38, v39, v26, v24 and v23 chains below. It keeps this value
		// until it is overwritten by v60 & v75.
		state.v11 = state.v28 ^ state.v29;
		state.v38 = state.v11 & ~state.v30;
		state.v38 = state.v28 ^ state.v38;
		state.v39 = state.v31 & ~state.v11;
		state.v39 = state.v27 ^ state.v39;
		state.v39 = state.v40 & ~state.v39;
		state.v26 = state.v11 ^ state.v26;
		state.v26 = state.v31 & ~state.v26;
		state.v26 = state.v38 ^ state.v26;
		// Same as the first v38 step, recomputed because v38 was changed in between.
		state.v38 = state.v11 & ~state.v30;
		state.v38 = state.v29 ^ state.v38;
		state.v27 = state.v31 & ~state.v38;
		state.v27 = state.v28 ^ state.v27;
		state.v27 = state.v40 & state.v27;
		state.v27 = state.v32 ^ state.v27;
		state.v38 = state.v31 & ~state.v38;
		state.v38 = state.v24 ^ state.v38;
		state.v38 = state.v40 & ~state.v38;
		state.v24 = state.v31 & ~state.v11;
		state.v24 = state.v20 ^ state.v24;
		state.v24 = state.v40 & state.v24;
		state.v24 = state.v26 ^ state.v24;
		// v26 and the new v24 split v24 by v35 into v35 | v24 and v24 & v35.
		state.v26 = state.v35 | state.v24;
		state.v24 = state.v24 & state.v35;
		state.v23 = state.v11 ^ state.v23;
		state.v19 = state.v23 ^ state.v19;
		// v39 is built from v19 and then split by v35. The OR form feeds v42 and the AND form
		// feeds v44, each after an XOR with v27.
		state.v39 = state.v19 ^ state.v39;
		state.v19 = state.v35 | state.v39;
		state.v19 = state.v27 ^ state.v19;
		state.v42 = state.v19 ^ state.v42;
		// v19 must be computed after v42 absorbs its update, so that it sees the new v42.
		state.v19 = state.v43 ^ state.v42;
		state.v39 = state.v35 & state.v39;
		state.v39 = state.v27 ^ state.v39;
		state.v44 = state.v39 ^ state.v44;
		// v45 reads its own old value, and the new v44 masks it before the XOR into v47. v45 is
		// then reused to hold v44 ^ v48.
		state.v45 = state.v44 & state.v45;
		state.v45 = state.v46 ^ state.v45;
		state.v47 = state.v45 ^ state.v47;
		state.v45 = state.v44 ^ state.v48;
		state.v46 = state.v48 & state.v44;
		state.v49 = state.v44 & ~state.v49;
		state.v49 = state.v50 ^ state.v49;
		state.v40 = state.v49 ^ state.v40;
		// v49 and v50 both receive v48 & ~v44. v50's previous content was already consumed by the
		// step just before. The AND-with-v44 copies in v46 and v51 are likewise identical.
		state.v49 = state.v48 & ~state.v44;
		state.v50 = state.v48 & ~state.v44;
		state.v51 = state.v44 & ~state.v51;
		state.v51 = state.v52 ^ state.v51;
		state.v53 = state.v51 ^ state.v53;
		state.v51 = state.v48 & state.v44;
		state.v54 = state.v54 & ~state.v44;
		state.v54 = state.v52 ^ state.v54;
		// v54 ends as v33 ^ v52 ^ (v54 & ~v44). v33 is XORed in here, before v33 is reused as
		// scratch in the v103 block.
		state.v54 = state.v54 ^ state.v33;
		state.v21 = state.v23 ^ state.v21;
		state.v38 = state.v21 ^ state.v38;
		state.v26 = state.v38 ^ state.v26;
		// v55 accumulates the v38 chain and then gates v16, v14 and v17, using the form y ^ (v55 &
		// x) or y ^ (v55 & ~x). Per bit, when v55 is 0 the result is just y.
		state.v55 = state.v26 ^ state.v55;
		state.v16 = state.v55 & state.v16;
		state.v16 = state.v56 ^ state.v16;
		state.v57 = state.v16 ^ state.v57;
		state.v14 = state.v55 & state.v14;
		state.v14 = state.v22 ^ state.v14;
		state.v58 = state.v14 ^ state.v58;
		state.v17 = state.v55 & ~state.v17;
		state.v17 = state.v59 ^ state.v17;
		state.v60 = state.v17 ^ state.v60;
		// Four fields get the identical value v60 & v53. Each is refined differently later: v22 by
		// XOR with v91, v59 with v75, v14 with v15 and v17 with v100. Merging them would change
		// those steps.
		state.v17 = state.v60 & state.v53;
		state.v59 = state.v60 & state.v53;
		state.v14 = state.v60 & state.v53;
		state.v22 = state.v60 & state.v53;
		// v4 here still holds the early v21 ^ (v5 & ...) value. v29 accumulates the result, and v4
		// is then reused as v40 | v29, which a later v62 step XORs into.
		state.v4 = state.v55 & ~state.v4;
		state.v4 = state.v1 ^ state.v4;
		state.v29 = state.v4 ^ state.v29;
		state.v4 = state.v40 | state.v29;
		state.v24 = state.v38 ^ state.v24;
		// v61 accumulates and then drives a bank of similar gates. Each target reads its own or a
		// neighbour's old value through v61, is optionally masked with v66, and is XORed with a
		// second field.
		state.v61 = state.v24 ^ state.v61;
		state.v62 = state.v62 & state.v61;
		state.v62 = state.v63 ^ state.v62;
		state.v64 = state.v64 & state.v61;
		state.v64 = state.v65 ^ state.v64;
		state.v64 = state.v64 & ~state.v66;
		state.v64 = state.v62 ^ state.v64;
		state.v62 = state.v61 & ~state.v68;
		state.v62 = state.v67 ^ state.v62;
		state.v62 = state.v62 | state.v66;
		state.v67 = state.v61 & ~state.v69;
		state.v67 = state.v70 ^ state.v67;
		state.v67 = state.v67 | state.v66;
		state.v71 = state.v61 & ~state.v71;
		state.v71 = state.v69 ^ state.v71;
		state.v71 = state.v66 & state.v71;
		state.v72 = state.v72 & state.v61;
		state.v72 = state.v73 ^ state.v72;
		// v63 reads its old value, which the v62 step above already consumed, so that step must
		// stay first.
		state.v63 = state.v61 | state.v63;
		state.v63 = state.v68 ^ state.v63;
		state.v62 = state.v63 ^ state.v62;
		state.v71 = state.v63 ^ state.v71;
		state.v74 = state.v74 ^ state.v61;
		state.v67 = state.v74 ^ state.v67;
		state.v75 = state.v61 & state.v75;
		state.v75 = state.v65 ^ state.v75;
		state.v75 = state.v75 | state.v66;
		state.v75 = state.v72 ^ state.v75;
		// v72 and v70 read v61 and v66 here, before v70 itself is XORed with v61 a few steps
		// later. That later XOR depends on these reads seeing the old v70.
		state.v72 = state.v70 & ~state.v61;
		state.v72 = state.v66 | state.v72;
		state.v65 = state.v61 & ~state.v65;
		state.v65 = state.v76 ^ state.v65;
		state.v72 = state.v65 ^ state.v72;
		state.v65 = state.v61 & ~state.v77;
		state.v65 = state.v78 ^ state.v65;
		state.v65 = state.v65 & ~state.v66;
		state.v70 = state.v70 ^ state.v61;
		state.v65 = state.v70 ^ state.v65;
		state.v79 = state.v61 & ~state.v79;
		state.v79 = state.v80 ^ state.v79;
		state.v79 = state.v66 | state.v79;
		state.v81 = state.v61 & state.v81;
		state.v81 = state.v82 ^ state.v81;
		state.v79 = state.v81 ^ state.v79;
		// v81 and v82 both start as v36 & ~v28, and v82's previous value was consumed just before.
		// v82 then gains v25, is masked by ~v35, and is later widened with v76 and v41.
		state.v81 = state.v36 & ~state.v28;
		state.v82 = state.v36 & ~state.v28;
		state.v82 = state.v25 ^ state.v82;
		state.v82 = state.v82 & ~state.v35;
		state.v80 = state.v33 | state.v28;
		// v70, v78 and v25 all start as v36 & ~v80. For v25, the XOR with v80 then yields v36 |
		// v80, by the same (a & ~b) ^ b identity.
		state.v70 = state.v36 & ~state.v80;
		state.v78 = state.v36 & ~state.v80;
		state.v78 = state.v25 ^ state.v78;
		state.v25 = state.v36 & ~state.v80;
		state.v25 = state.v80 ^ state.v25;
		// v80 is overwritten only after all three readers above have used its OR form. v80 and v76
		// now split v28 by v33.
		state.v80 = state.v33 & state.v28;
		state.v76 = state.v28 & ~state.v33;
		state.v82 = state.v76 ^ state.v82;
		state.v82 = state.v41 | state.v82;
		state.v82 = state.v34 ^ state.v82;
		state.v34 = state.v36 & ~state.v76;
		state.v34 = state.v76 ^ state.v34;
		state.v34 = state.v35 & ~state.v34;
		state.v34 = state.v10 ^ state.v34;
		state.v34 = state.v41 | state.v34;
		// Because v76 is v28 & ~v33, v28 & ~v76 reduces to v28 & v33. Example per bit with v28=1,
		// v33=1: v76=0, so v10=1.
		state.v10 = state.v28 & ~state.v76;
		state.v74 = state.v35 | state.v10;
		state.v83 = state.v10 ^ state.v83;
		state.v7 = state.v83 ^ state.v7;
		state.v83 = state.v36 & state.v76;
		state.v83 = state.v76 ^ state.v83;
		state.v63 = state.v83 & state.v35;
		state.v63 = state.v10 ^ state.v63;
		state.v63 = state.v41 | state.v63;
		state.v3 = state.v83 ^ state.v3;
		state.v3 = state.v41 | state.v3;
		state.v10 = state.v35 | state.v83;
		state.v10 = state.v13 ^ state.v10;
		state.v63 = state.v10 ^ state.v63;
		state.v74 = state.v83 ^ state.v74;
		state.v74 = state.v74 & ~state.v41;
		// v83 = v33 ^ v28 is read by the v15 chain here. It is read again near the end by the v70,
		// v81, v18 and v39 steps and by the last step.
		state.v83 = state.v33 ^ state.v28;
		state.v15 = state.v83 ^ state.v15;
		state.v15 = state.v15 & ~state.v35;
		state.v15 = state.v25 ^ state.v15;
		state.v74 = state.v15 ^ state.v74;
		state.v74 = state.v84 & ~state.v74;
		state.v74 = state.v63 ^ state.v74;
		// v85 accumulates the v74 result. The steps below combine it with v2, v87, v55 and v86
		// into many terms that later feed v88, v89, v90, v91 and v92.
		state.v85 = state.v74 ^ state.v85;
		state.v74 = state.v2 & state.v85;
		state.v74 = state.v74 & ~state.v55;
		state.v74 = state.v86 | state.v74;
		// v63 and v10 split v87 by v85, into v87 ^ v85 and v87 & ~v85.
		state.v63 = state.v87 ^ state.v85;
		state.v15 = state.v2 & state.v63;
		state.v25 = state.v63 ^ state.v2;
		state.v10 = state.v87 & ~state.v85;
		state.v13 = state.v2 & state.v10;
		state.v13 = state.v87 ^ state.v13;
		state.v68 = state.v13 | state.v55;
		state.v68 = state.v87 ^ state.v68;
		state.v68 = state.v86 | state.v68;
		state.v69 = state.v2 & state.v10;
		state.v24 = state.v55 & ~state.v69;
		state.v24 = state.v87 ^ state.v24;
		state.v38 = state.v55 & ~state.v69;
		state.v38 = state.v63 ^ state.v38;
		state.v69 = state.v55 & state.v69;
		state.v69 = state.v2 ^ state.v69;
		state.v69 = state.v69 & ~state.v86;
		state.v69 = state.v38 ^ state.v69;
		state.v38 = state.v2 & ~state.v10;
		state.v38 = state.v85 ^ state.v38;
		// (v2 & ~v85) ^ v85 equals v2 | v85. Example per bit: v2=1, v85=0 gives 1 ^ 0 = 1, and
		// v2=0, v85=1 gives 0 ^ 1 = 1.
		state.v1 = state.v2 & ~state.v85;
		state.v1 = state.v85 ^ state.v1;
		state.v16 = state.v1 & ~state.v55;
		state.v16 = state.v2 ^ state.v16;
		state.v16 = state.v86 | state.v16;
		state.v1 = state.v1 & ~state.v55;
		state.v67 = state.v85 & ~state.v67;
		state.v67 = state.v71 ^ state.v67;
		// v30 accumulates here, after all its earlier reads. The fields derived below are XOR, AND
		// and OR combinations of v58 with this new v30.
		state.v30 = state.v67 ^ state.v30;
		state.v67 = state.v58 ^ state.v30;
		state.v71 = state.v58 & state.v30;
		// v30 & ~(v58 & v30) reduces to v30 & ~v58, the same value v26 gets next. Likewise, v23
		// and v52 both end as v58 & ~v30.
		state.v56 = state.v30 & ~state.v71;
		state.v26 = state.v30 & ~state.v58;
		state.v21 = state.v58 | state.v30;
		state.v23 = state.v21 & ~state.v30;
		state.v52 = state.v58 & ~state.v30;
		state.v75 = state.v85 & ~state.v75;
		state.v75 = state.v62 ^ state.v75;
		state.v92 = state.v75 ^ state.v92;
		// v75 becomes v2 & v85 & v87 before the XOR with v10 and the mask by v55.
		state.v75 = state.v85 & state.v87;
		state.v75 = state.v2 & state.v75;
		state.v75 = state.v10 ^ state.v75;
		state.v75 = state.v55 & state.v75;
		state.v62 = state.v87 | state.v85;
		state.v39 = state.v2 & ~state.v62;
		state.v39 = state.v10 ^ state.v39;
		state.v39 = state.v39 & ~state.v55;
		// v10 is overwritten here only after the v39 step above has read its earlier value.
		state.v10 = state.v62 ^ state.v2;
		state.v75 = state.v10 ^ state.v75;
		state.v68 = state.v75 ^ state.v68;
		state.v15 = state.v62 ^ state.v15;
		state.v15 = state.v15 | state.v55;
		state.v15 = state.v13 ^ state.v15;
		state.v64 = state.v85 & ~state.v64;
		state.v64 = state.v79 ^ state.v64;
		state.v88 = state.v64 ^ state.v88;
		state.v64 = state.v2 & ~state.v85;
		state.v64 = state.v55 & ~state.v64;
		state.v79 = state.v2 & state.v85;
		state.v79 = state.v63 ^ state.v79;
		state.v79 = state.v79 | state.v55;
		state.v79 = state.v87 ^ state.v79;
		state.v79 = state.v79 & ~state.v86;
		state.v79 = state.v15 ^ state.v79;
		state.v79 = state.v66 & ~state.v79;
		state.v79 = state.v68 ^ state.v79;
		state.v89 = state.v79 ^ state.v89;
		state.v65 = state.v85 & ~state.v65;
		state.v65 = state.v72 ^ state.v65;
		state.v90 = state.v65 ^ state.v90;
		// v65 = v85 & ~v87 feeds v72 and v1 here, and much later the v75 and v62 steps. In the
		// next step, v85 & ~v65 reduces to v85 & v87.
		state.v65 = state.v85 & ~state.v87;
		state.v72 = state.v85 & ~state.v65;
		state.v72 = state.v55 & ~state.v72;
		state.v72 = state.v86 | state.v72;
		state.v72 = state.v24 ^ state.v72;
		state.v72 = state.v66 & ~state.v72;
		state.v1 = state.v65 ^ state.v1;
		state.v1 = state.v86 | state.v1;
		state.v1 = state.v39 ^ state.v1;
		state.v1 = state.v66 & state.v1;
		state.v1 = state.v69 ^ state.v1;
		// v91 accumulates and, with v60, v53, v58 and v92, fans out into a large set of terms.
		// Several fields again receive identical values, such as v11 and v20 both set to v60 &
		// v75, because each is changed differently afterwards.
		state.v91 = state.v1 ^ state.v91;
		state.v1 = state.v91 & state.v53;
		state.v69 = state.v60 & state.v1;
		state.v69 = state.v91 ^ state.v69;
		// v69 = v92 & ~(v91 ^ (v60 & v91 & v53)). Per bit with v91=1, v53=1, v60=1, v92=1, this is
		// 1 & ~(1 ^ 1) = 1.
		state.v69 = state.v92 & ~state.v69;
		state.v39 = state.v60 & state.v1;
		state.v24 = state.v60 & ~state.v91;
		state.v24 = state.v53 ^ state.v24;
		state.v24 = state.v24 | state.v92;
		state.v79 = state.v91 & state.v58;
		state.v68 = state.v58 & ~state.v79;
		state.v22 = state.v91 ^ state.v22;
		state.v15 = state.v60 & ~state.v91;
		state.v63 = state.v91 & ~state.v58;
		state.v75 = state.v53 ^ state.v91;
		state.v10 = state.v60 & ~state.v75;
		state.v10 = state.v53 ^ state.v10;
		state.v10 = state.v92 & state.v10;
		state.v10 = state.v91 ^ state.v10;
		state.v27 = state.v60 & ~state.v75;
		state.v27 = state.v1 ^ state.v27;
		state.v27 = state.v27 & ~state.v92;
		state.v11 = state.v60 & state.v75;
		state.v20 = state.v60 & state.v75;
		state.v59 = state.v75 ^ state.v59;
		state.v59 = state.v59 & ~state.v92;
		state.v32 = state.v60 & ~state.v75;
		state.v93 = state.v91 & state.v90;
		state.v94 = state.v53 | state.v91;
		state.v15 = state.v94 ^ state.v15;
		state.v95 = state.v15 | state.v92;
		state.v95 = state.v20 ^ state.v95;
		state.v69 = state.v15 ^ state.v69;
		state.v94 = state.v60 & ~state.v94;
		state.v94 = state.v1 ^ state.v94;
		state.v59 = state.v94 ^ state.v59;
		state.v94 = state.v92 & state.v94;
		state.v1 = state.v58 & ~state.v91;
		state.v15 = state.v53 & ~state.v91;
		state.v11 = state.v15 ^ state.v11;
		state.v24 = state.v11 ^ state.v24;
		state.v11 = state.v15 | state.v92;
		state.v96 = state.v60 & ~state.v15;
		state.v14 = state.v15 ^ state.v14;
		state.v97 = state.v14 & ~state.v92;
		state.v97 = state.v22 ^ state.v97;
		state.v14 = state.v14 & ~state.v92;
		state.v14 = state.v53 ^ state.v14;
		// (v53 & ~v91) | v91 equals v53 | v91. Per bit, v53=0 and v91=1 gives 0 | 1 = 1.
		state.v15 = state.v15 | state.v91;
		state.v98 = state.v60 & state.v15;
		state.v98 = state.v98 & ~state.v92;
		state.v32 = state.v15 ^ state.v32;
		state.v32 = state.v92 & state.v32;
		state.v32 = state.v20 ^ state.v32;
		state.v20 = state.v60 & state.v15;
		state.v20 = state.v15 ^ state.v20;
		state.v20 = state.v20 & ~state.v92;
		state.v20 = state.v22 ^ state.v20;
		state.v22 = state.v91 | state.v58;
		// (v91 | v58) & ~v58 leaves v91 & ~v58, the same value v63 received earlier. It feeds v99
		// through an OR with v90.
		state.v15 = state.v22 & ~state.v58;
		state.v99 = state.v90 | state.v15;
		state.v100 = state.v91 & ~state.v53;
		state.v39 = state.v100 ^ state.v39;
		state.v94 = state.v39 ^ state.v94;
		state.v39 = state.v39 & ~state.v92;
		state.v39 = state.v91 ^ state.v39;
		state.v96 = state.v100 ^ state.v96;
		state.v11 = state.v96 ^ state.v11;
		state.v96 = state.v60 & state.v100;
		state.v96 = state.v75 ^ state.v96;
		state.v98 = state.v96 ^ state.v98;
		state.v17 = state.v100 ^ state.v17;
		state.v96 = state.v17 & ~state.v92;
		state.v96 = state.v100 ^ state.v96;
		state.v17 = state.v17 & ~state.v92;
		state.v17 = state.v60 ^ state.v17;
		state.v100 = state.v91 ^ state.v58;
		state.v75 = state.v2 & state.v65;
		state.v64 = state.v75 ^ state.v64;
		state.v64 = state.v64 & ~state.v86;
		state.v75 = state.v55 & ~state.v65;
		state.v75 = state.v25 ^ state.v75;
		state.v64 = state.v75 ^ state.v64;
		state.v72 = state.v64 ^ state.v72;
		// v72 ends by XORing in v36. It is next read through its AND-NOT forms with v41 and v28.
		state.v72 = state.v72 ^ state.v36;
		state.v65 = state.v2 & ~state.v65;
		state.v65 = state.v62 ^ state.v65;
		state.v62 = state.v55 & ~state.v65;
		state.v62 = state.v38 ^ state.v62;
		state.v16 = state.v62 ^ state.v16;
		state.v16 = state.v66 & ~state.v16;
		state.v65 = state.v55 & state.v65;
		state.v65 = state.v13 ^ state.v65;
		state.v74 = state.v65 ^ state.v74;
		state.v16 = state.v74 ^ state.v16;
		// v101 accumulates, and v16 and v74 both copy v58 & v101.
		state.v101 = state.v16 ^ state.v101;
		state.v16 = state.v58 & state.v101;
		state.v74 = state.v58 & state.v101;
		state.v23 = state.v101 & ~state.v23;
		state.v70 = state.v83 ^ state.v70;
		state.v12 = state.v70 ^ state.v12;
		state.v81 = state.v83 ^ state.v81;
		state.v18 = state.v81 ^ state.v18;
		state.v34 = state.v18 ^ state.v34;
		state.v18 = state.v36 & ~state.v83;
		state.v18 = state.v33 ^ state.v18;
		state.v18 = state.v18 & ~state.v41;
		state.v18 = state.v78 ^ state.v18;
		state.v18 = state.v84 & ~state.v18;
		state.v18 = state.v34 ^ state.v18;
		state.v102 = state.v18 ^ state.v102;
		// (v8 | v102) & ~v8 reduces to v102 & ~v8, the same value computed directly a few steps
		// later.
		state.v18 = state.v8 | state.v102;
		state.v18 = state.v18 & ~state.v8;
		state.v34 = state.v103 | state.v18;
		state.v34 = state.v8 ^ state.v34;
		// v78, v33 and v81 start from the same v103 | v18 value, and each is then combined with a
		// different term.
		state.v78 = state.v103 | state.v18;
		state.v33 = state.v103 | state.v18;
		state.v81 = state.v103 | state.v18;
		state.v70 = state.v8 & ~state.v102;
		state.v70 = state.v70 & ~state.v103;
		state.v70 = state.v18 ^ state.v70;
		state.v70 = state.v104 & ~state.v70;
		state.v18 = state.v102 & state.v8;
		state.v65 = state.v8 & ~state.v18;
		state.v13 = state.v103 | state.v65;
		state.v13 = state.v18 ^ state.v13;
		state.v18 = state.v102 & ~state.v8;
		state.v78 = state.v18 ^ state.v78;
		state.v78 = state.v104 & ~state.v78;
		state.v62 = state.v18 & ~state.v103;
		state.v62 = state.v104 & ~state.v62;
		state.v18 = state.v18 & ~state.v103;
		state.v18 = state.v65 ^ state.v18;
		state.v78 = state.v18 ^ state.v78;
		state.v62 = state.v18 ^ state.v62;
		state.v18 = state.v104 & state.v102;
		state.v65 = state.v102 ^ state.v8;
		state.v33 = state.v65 ^ state.v33;
		state.v18 = state.v33 ^ state.v18;
		state.v33 = state.v104 & state.v65;
		state.v33 = state.v34 ^ state.v33;
		// v105 acts as a mask on v33 here, and on v38, v34 and v65 below.
		state.v33 = state.v33 & state.v105;
		state.v34 = state.v103 | state.v65;
		state.v34 = state.v102 ^ state.v34;
		state.v70 = state.v34 ^ state.v70;
		state.v33 = state.v70 ^ state.v33;
		// v33 is split by v6 into v6 & ~v33 and v33 & ~v6. The first step must read v33 before the
		// second changes it.
		state.v70 = state.v6 & ~state.v33;
		state.v33 = state.v33 & ~state.v6;
		state.v34 = state.v103 | state.v65;
		state.v34 = state.v8 ^ state.v34;
		state.v38 = state.v104 & ~state.v34;
		state.v38 = state.v81 ^ state.v38;
		state.v38 = state.v105 & state.v38;
		state.v38 = state.v78 ^ state.v38;
		state.v70 = state.v38 ^ state.v70;
		// v106 accumulates and then selects for eight field pairs, in the form y ^ (v106 & x) or y
		// ^ (v106 & ~x). Per bit, v106=0 leaves y unchanged. Example for y ^ (v106 & x) with y=1,
		// x=1, v106=1: 1 ^ 1 = 0.
		state.v106 = state.v70 ^ state.v106;
		state.v96 = state.v106 & state.v96;
		state.v96 = state.v39 ^ state.v96;
		state.v69 = state.v106 & state.v69;
		state.v69 = state.v11 ^ state.v69;
		state.v97 = state.v106 & ~state.v97;
		state.v97 = state.v20 ^ state.v97;
		state.v14 = state.v106 & ~state.v14;
		state.v14 = state.v98 ^ state.v14;
		state.v27 = state.v106 & ~state.v27;
		state.v27 = state.v59 ^ state.v27;
		state.v95 = state.v106 & state.v95;
		state.v95 = state.v32 ^ state.v95;
		state.v94 = state.v106 & ~state.v94;
		state.v94 = state.v24 ^ state.v94;
		state.v17 = state.v106 & state.v17;
		state.v17 = state.v10 ^ state.v17;
		state.v33 = state.v38 ^ state.v33;
		// v107 accumulates v38 ^ v33. It later gates the v16, v161, v159, v74, v144, v142, v160
		// and v52 chains.
		state.v107 = state.v33 ^ state.v107;
		state.v34 = state.v104 & ~state.v34;
		state.v34 = state.v8 ^ state.v34;
		state.v34 = state.v105 & ~state.v34;
		state.v34 = state.v18 ^ state.v34;
		state.v65 = state.v104 & state.v65;
		state.v65 = state.v13 ^ state.v65;
		state.v65 = state.v105 & state.v65;
		state.v65 = state.v62 ^ state.v65;
		state.v62 = state.v6 & ~state.v65;
		state.v62 = state.v34 ^ state.v62;
		state.v108 = state.v62 ^ state.v108;
		// (v108 & ~v47) ^ v47 equals v108 | v47. The following steps build v47 & ~v108 the same
		// way, since (v108 & v47) ^ v47 keeps v47 only where v108 is 0.
		state.v62 = state.v108 & ~state.v47;
		state.v62 = state.v47 ^ state.v62;
		state.v13 = state.v108 & state.v47;
		state.v18 = state.v108 & state.v47;
		state.v18 = state.v47 ^ state.v18;
		state.v33 = state.v18 & ~state.v89;
		state.v33 = state.v13 ^ state.v33;
		state.v18 = state.v18 & ~state.v89;
		state.v13 = state.v108 & ~state.v47;
		state.v65 = state.v65 & ~state.v6;
		state.v65 = state.v34 ^ state.v65;
		// v65 ends with v84 XORed in. It is then split against v54 into AND, OR, XOR and AND-NOT
		// forms used by the v134 block.
		state.v65 = state.v65 ^ state.v84;
		state.v34 = state.v65 & ~state.v54;
		// (v65 & ~v54) | v54 equals v65 | v54, the value v10 also gets. v24 and v32 then both
		// become v88 | v10.
		state.v38 = state.v34 | state.v54;
		state.v10 = state.v65 | state.v54;
		state.v24 = state.v88 | state.v10;
		state.v32 = state.v88 | state.v10;
		state.v59 = state.v65 ^ state.v54;
		state.v98 = state.v54 & state.v65;
		state.v20 = state.v54 & ~state.v65;
		state.v32 = state.v20 ^ state.v32;
		// v54 & ~(v54 & ~v65) reduces to v54 & v65, the same value v98 received two steps earlier.
		state.v11 = state.v54 & ~state.v20;
		state.v39 = state.v36 & state.v83;
		state.v39 = state.v80 ^ state.v39;
		state.v109 = state.v39 ^ state.v109;
		state.v109 = state.v109 & ~state.v41;
		state.v109 = state.v12 ^ state.v109;
		state.v109 = state.v84 & state.v109;
		state.v109 = state.v82 ^ state.v109;
		// v110 accumulates here and is the common selector for the v112 to v121 and v141 to v159
		// groups that follow. v109 is immediately reused as v111 ^ v110.
		state.v110 = state.v109 ^ state.v110;
		state.v109 = state.v111 ^ state.v110;
		state.v82 = state.v103 | state.v110;
		state.v12 = state.v110 & ~state.v112;
		state.v12 = state.v113 ^ state.v12;
		state.v12 = state.v114 | state.v12;
		state.v39 = state.v115 & ~state.v110;
		state.v39 = state.v116 ^ state.v39;
		state.v39 = state.v114 | state.v39;
		state.v117 = state.v110 & ~state.v117;
		state.v117 = state.v118 ^ state.v117;
		state.v12 = state.v117 ^ state.v12;
		state.v117 = state.v110 & state.v119;
		state.v117 = state.v120 ^ state.v117;
		state.v117 = state.v114 | state.v117;
		state.v117 = state.v109 ^ state.v117;
		state.v113 = state.v110 & ~state.v113;
		state.v113 = state.v112 ^ state.v113;
		state.v113 = state.v114 | state.v113;
		state.v112 = state.v110 & state.v115;
		state.v112 = state.v115 ^ state.v112;
		state.v109 = state.v112 & ~state.v114;
		state.v109 = state.v112 ^ state.v109;
		state.v109 = state.v109 | state.v48;
		state.v112 = state.v110 & ~state.v43;
		state.v120 = state.v42 & state.v112;
		state.v118 = state.v112 ^ state.v42;
		state.v118 = state.v118 & state.v103;
		state.v118 = state.v118 & ~state.v116;
		state.v80 = state.v112 & state.v103;
		state.v121 = state.v110 & ~state.v121;
		state.v121 = state.v122 ^ state.v121;
		state.v123 = state.v121 ^ state.v123;
		state.v109 = state.v123 ^ state.v109;
		// v124 accumulates and, with v47, v108 and v89, forms the inputs of the v121 to v128
		// group.
		state.v124 = state.v109 ^ state.v124;
		state.v109 = state.v47 ^ state.v124;
		state.v123 = state.v109 ^ state.v108;
		state.v123 = state.v123 | state.v89;
		state.v121 = state.v108 & ~state.v109;
		state.v122 = state.v108 & ~state.v109;
		state.v122 = state.v109 ^ state.v122;
		state.v122 = state.v122 | state.v89;
		state.v70 = state.v124 & ~state.v47;
		state.v13 = state.v70 ^ state.v13;
		state.v13 = state.v89 & state.v13;
		state.v13 = state.v62 ^ state.v13;
		state.v78 = state.v124 & ~state.v70;
		state.v78 = state.v108 & ~state.v78;
		state.v78 = state.v70 ^ state.v78;
		state.v78 = state.v78 | state.v89;
		state.v81 = state.v108 & state.v70;
		state.v81 = state.v81 & ~state.v89;
		state.v64 = state.v70 & ~state.v89;
		state.v64 = state.v108 ^ state.v64;
		state.v75 = state.v70 ^ state.v108;
		state.v25 = state.v75 | state.v89;
		state.v25 = state.v62 ^ state.v25;
		state.v62 = state.v108 & ~state.v70;
		state.v62 = state.v109 ^ state.v62;
		state.v109 = state.v62 | state.v89;
		// v62 is XORed with v89 only after v109 has read v62 | v89.
		state.v62 = state.v62 ^ state.v89;
		state.v125 = state.v47 & ~state.v124;
		state.v121 = state.v125 ^ state.v121;
		state.v18 = state.v121 ^ state.v18;
		state.v121 = state.v124 | state.v125;
		state.v126 = state.v108 & state.v121;
		state.v126 = state.v125 ^ state.v126;
		state.v127 = state.v89 & state.v121;
		state.v127 = state.v75 ^ state.v127;
		state.v75 = state.v108 & state.v121;
		state.v75 = state.v70 ^ state.v75;
		state.v75 = state.v75 ^ state.v89;
		state.v128 = state.v108 & state.v121;
		state.v128 = state.v124 ^ state.v128;
		state.v128 = state.v128 | state.v89;
		state.v125 = state.v108 & state.v125;
		state.v125 = state.v70 ^ state.v125;
		state.v128 = state.v125 ^ state.v128;
		state.v125 = state.v108 & state.v124;
		state.v78 = state.v125 ^ state.v78;
		state.v125 = state.v108 & state.v124;
		state.v70 = state.v47 & state.v124;
		state.v125 = state.v70 ^ state.v125;
		state.v122 = state.v125 ^ state.v122;
		state.v70 = state.v70 ^ state.v108;
		state.v109 = state.v70 ^ state.v109;
		state.v70 = state.v124 | state.v47;
		state.v70 = state.v108 & ~state.v70;
		state.v70 = state.v121 ^ state.v70;
		state.v70 = state.v70 & ~state.v89;
		state.v70 = state.v126 ^ state.v70;
		state.v129 = state.v110 & ~state.v129;
		state.v129 = state.v130 ^ state.v129;
		state.v129 = state.v129 & ~state.v114;
		state.v130 = state.v43 ^ state.v110;
		state.v80 = state.v130 ^ state.v80;
		state.v80 = state.v116 | state.v80;
		state.v126 = state.v42 & state.v110;
		state.v121 = state.v43 & state.v110;
		state.v126 = state.v121 ^ state.v126;
		state.v126 = state.v103 | state.v126;
		state.v125 = state.v42 & ~state.v121;
		state.v125 = state.v121 ^ state.v125;
		state.v125 = state.v125 & ~state.v116;
		state.v131 = state.v42 & ~state.v121;
		state.v131 = state.v112 ^ state.v131;
		state.v131 = state.v131 & ~state.v103;
		state.v132 = state.v42 & ~state.v121;
		state.v132 = state.v110 ^ state.v132;
		state.v131 = state.v132 ^ state.v131;
		state.v118 = state.v131 ^ state.v118;
		state.v118 = state.v104 | state.v118;
		state.v131 = state.v42 & state.v121;
		state.v131 = state.v112 ^ state.v131;
		state.v131 = state.v131 & ~state.v103;
		state.v132 = state.v110 & ~state.v121;
		state.v132 = state.v42 & ~state.v132;
		state.v133 = state.v42 & state.v121;
		state.v133 = state.v103 | state.v133;
		state.v133 = state.v130 ^ state.v133;
		state.v125 = state.v133 ^ state.v125;
		state.v118 = state.v125 ^ state.v118;
		// v134 accumulates and selects between many prepared pairs, much as v106 did. The ~
		// assignments below then store a complement beside some updated fields.
		state.v134 = state.v118 ^ state.v134;
		state.v38 = state.v134 & state.v38;
		state.v38 = state.v20 ^ state.v38;
		state.v38 = state.v88 | state.v38;
		state.v118 = state.v134 & ~state.v20;
		state.v118 = state.v20 ^ state.v118;
		state.v125 = state.v88 | state.v118;
		state.v133 = state.v134 & ~state.v20;
		state.v130 = state.v134 & state.v20;
		state.v130 = state.v54 ^ state.v130;
		state.v78 = state.v134 & state.v78;
		state.v78 = state.v109 ^ state.v78;
		state.v109 = state.v134 & state.v65;
		state.v109 = state.v59 ^ state.v109;
		state.v135 = state.v88 | state.v109;
		state.v136 = state.v88 | state.v109;
		state.v137 = state.v134 & state.v59;
		state.v24 = state.v137 ^ state.v24;
		state.v137 = state.v134 & state.v34;
		state.v138 = state.v134 & state.v65;
		state.v138 = state.v138 & ~state.v88;
		state.v138 = state.v130 ^ state.v138;
		state.v123 = state.v134 & ~state.v123;
		state.v123 = state.v64 ^ state.v123;
		state.v123 = state.v57 & state.v123;
		state.v34 = state.v34 ^ state.v134;
		state.v34 = state.v88 | state.v34;
		state.v34 = state.v118 ^ state.v34;
		state.v118 = state.v134 & state.v20;
		state.v118 = state.v20 ^ state.v118;
		state.v118 = state.v118 & ~state.v88;
		state.v64 = state.v88 & ~state.v134;
		state.v20 = state.v134 & state.v20;
		state.v20 = state.v65 ^ state.v20;
		state.v20 = state.v88 | state.v20;
		state.v130 = state.v134 & ~state.v65;
		state.v130 = state.v54 ^ state.v130;
		state.v139 = state.v130 & state.v88;
		state.v139 = state.v109 ^ state.v139;
		state.v136 = state.v130 ^ state.v136;
		state.v98 = state.v134 & state.v98;
		state.v98 = state.v10 ^ state.v98;
		state.v135 = state.v98 ^ state.v135;
		state.v98 = state.v134 & ~state.v54;
		state.v98 = state.v65 ^ state.v98;
		state.v20 = state.v98 ^ state.v20;
		state.v128 = state.v134 & ~state.v128;
		state.v128 = state.v70 ^ state.v128;
		state.v98 = state.v134 & ~state.v65;
		state.v98 = state.v10 ^ state.v98;
		state.v81 = state.v134 & ~state.v81;
		state.v81 = state.v62 ^ state.v81;
		state.v123 = state.v81 ^ state.v123;
		state.v119 = state.v123 ^ state.v119;
		state.v123 = state.v134 & ~state.v59;
		state.v123 = state.v11 ^ state.v123;
		state.v123 = state.v88 | state.v123;
		state.v123 = state.v98 ^ state.v123;
		state.v98 = state.v134 & state.v65;
		state.v98 = state.v65 ^ state.v98;
		state.v125 = state.v98 ^ state.v125;
		state.v75 = state.v75 | state.v134;
		state.v75 = state.v70 ^ state.v75;
		state.v122 = state.v134 & ~state.v122;
		state.v122 = state.v13 ^ state.v122;
		state.v122 = state.v122 & state.v57;
		state.v122 = state.v78 ^ state.v122;
		state.v86 = state.v122 ^ state.v86;
		state.v18 = state.v134 & state.v18;
		state.v18 = state.v33 ^ state.v18;
		state.v18 = state.v57 & ~state.v18;
		state.v18 = state.v128 ^ state.v18;
		state.v18 = state.v18 ^ state.v140;
		// v128 now holds the bitwise complement of the updated v18, so later code can read either
		// form. For example, a v18 lane of 1 gives 0 in v128.
		state.v128 = ~state.v18;
		state.v25 = state.v134 & ~state.v25;
		state.v25 = state.v127 ^ state.v25;
		state.v25 = state.v57 & ~state.v25;
		state.v25 = state.v75 ^ state.v25;
		state.v25 = state.v25 ^ state.v103;
		// Same complement pattern: v75 becomes ~v25 after v25 absorbs v103.
		state.v75 = ~state.v25;
		state.v59 = state.v59 ^ state.v134;
		state.v38 = state.v59 ^ state.v38;
		state.v141 = state.v110 & state.v141;
		state.v141 = state.v116 ^ state.v141;
		state.v113 = state.v141 ^ state.v113;
		state.v113 = state.v48 | state.v113;
		state.v141 = state.v42 & state.v110;
		state.v141 = state.v110 ^ state.v141;
		state.v141 = state.v141 & ~state.v103;
		state.v141 = state.v43 ^ state.v141;
		state.v141 = state.v116 | state.v141;
		state.v59 = state.v42 & ~state.v110;
		state.v59 = state.v59 & ~state.v103;
		state.v111 = state.v110 & ~state.v111;
		state.v111 = state.v142 ^ state.v111;
		state.v39 = state.v111 ^ state.v39;
		state.v113 = state.v39 ^ state.v113;
		// v41 accumulates and is then read through AND and AND-NOT forms with v72 and v28. v113
		// and v39 both start as v41 & ~v72.
		state.v41 = state.v113 ^ state.v41;
		state.v113 = state.v41 & ~state.v72;
		state.v39 = state.v41 & ~state.v72;
		state.v143 = state.v110 & ~state.v143;
		state.v143 = state.v115 ^ state.v143;
		state.v143 = state.v143 & ~state.v114;
		state.v144 = state.v110 & ~state.v144;
		state.v144 = state.v145 ^ state.v144;
		state.v129 = state.v144 ^ state.v129;
		state.v129 = state.v129 & ~state.v48;
		state.v129 = state.v12 ^ state.v129;
		state.v146 = state.v129 ^ state.v146;
		state.v14 = state.v146 & ~state.v14;
		state.v14 = state.v94 ^ state.v14;
		state.v6 = state.v14 ^ state.v6;
		// v14 receives ~v6 right after v6 is updated. The same complement step follows for v17
		// into v27 and for v147 into v96.
		state.v14 = ~state.v6;
		state.v17 = state.v146 & state.v17;
		state.v17 = state.v27 ^ state.v17;
		state.v17 = state.v17 ^ state.v116;
		state.v27 = ~state.v17;
		state.v96 = state.v146 & ~state.v96;
		state.v96 = state.v95 ^ state.v96;
		state.v147 = state.v96 ^ state.v147;
		state.v96 = ~state.v147;
		state.v97 = state.v146 & state.v97;
		state.v97 = state.v69 ^ state.v97;
		state.v87 = state.v97 ^ state.v87;
		state.v97 = state.v110 ^ state.v42;
		state.v126 = state.v97 ^ state.v126;
		state.v97 = state.v43 | state.v110;
		state.v69 = state.v42 & ~state.v97;
		state.v69 = state.v121 ^ state.v69;
		state.v121 = state.v42 & state.v97;
		state.v121 = state.v97 ^ state.v121;
		state.v121 = state.v103 | state.v121;
		state.v121 = state.v69 ^ state.v121;
		state.v120 = state.v97 ^ state.v120;
		state.v120 = state.v120 & ~state.v116;
		state.v120 = state.v121 ^ state.v120;
		state.v121 = state.v42 & ~state.v97;
		state.v121 = state.v43 ^ state.v121;
		state.v121 = state.v121 & ~state.v103;
		state.v121 = state.v19 ^ state.v121;
		state.v80 = state.v121 ^ state.v80;
		state.v121 = state.v42 & ~state.v97;
		state.v121 = state.v112 ^ state.v121;
		state.v121 = state.v121 & state.v103;
		state.v121 = state.v43 ^ state.v121;
		state.v141 = state.v121 ^ state.v141;
		state.v141 = state.v141 | state.v104;
		state.v141 = state.v120 ^ state.v141;
		// v28 accumulates only here, after all its earlier reads, so every v28 read below sees the
		// updated value.
		state.v28 = state.v141 ^ state.v28;
		state.v141 = state.v28 & ~state.v40;
		state.v120 = state.v28 & ~state.v72;
		state.v121 = state.v28 & ~state.v120;
		// v28 & ~(v28 & ~v72) reduces to v28 & v72, so v121 = v41 & ~(v28 & v72).
		state.v121 = state.v41 & ~state.v121;
		state.v39 = state.v120 ^ state.v39;
		state.v112 = state.v120 ^ state.v41;
		state.v19 = state.v41 & state.v120;
		state.v69 = state.v41 & state.v120;
		state.v95 = state.v28 & ~state.v40;
		state.v95 = state.v29 ^ state.v95;
		state.v94 = state.v28 & ~state.v29;
		state.v129 = state.v28 ^ state.v29;
		state.v12 = state.v40 | state.v129;
		state.v144 = state.v129 & ~state.v40;
		state.v145 = state.v40 | state.v129;
		state.v115 = state.v129 & ~state.v40;
		state.v111 = state.v41 & state.v28;
		state.v127 = state.v41 & ~state.v28;
		state.v33 = state.v40 | state.v28;
		state.v33 = state.v129 ^ state.v33;
		state.v129 = state.v29 | state.v28;
		state.v122 = state.v40 | state.v129;
		state.v129 = state.v129 & ~state.v29;
		state.v78 = state.v40 | state.v129;
		state.v122 = state.v129 ^ state.v122;
		state.v129 = state.v41 & state.v28;
		state.v13 = state.v41 & ~state.v28;
		state.v70 = state.v72 | state.v28;
		state.v98 = state.v70 ^ state.v41;
		state.v11 = state.v41 & ~state.v70;
		state.v11 = state.v72 ^ state.v11;
		state.v81 = state.v41 & ~state.v70;
		state.v113 = state.v70 ^ state.v113;
		state.v113 = state.v65 & ~state.v113;
		state.v70 = state.v41 & ~state.v28;
		state.v70 = state.v120 ^ state.v70;
		state.v62 = state.v28 & state.v29;
		state.v10 = state.v29 & ~state.v62;
		state.v12 = state.v10 ^ state.v12;
		state.v115 = state.v10 ^ state.v115;
		state.v130 = state.v40 | state.v10;
		state.v130 = state.v10 ^ state.v130;
		state.v4 = state.v62 ^ state.v4;
		state.v62 = state.v72 & ~state.v28;
		state.v10 = state.v41 & ~state.v62;
		state.v121 = state.v62 ^ state.v121;
		state.v129 = state.v62 ^ state.v129;
		state.v69 = state.v62 ^ state.v69;
		state.v109 = state.v62 | state.v28;
		state.v19 = state.v109 ^ state.v19;
		state.v10 = state.v109 ^ state.v10;
		state.v10 = state.v65 & state.v10;
		state.v109 = state.v41 & ~state.v62;
		state.v109 = state.v62 ^ state.v109;
		state.v148 = state.v41 & state.v62;
		state.v148 = state.v120 ^ state.v148;
		state.v13 = state.v62 ^ state.v13;
		state.v149 = state.v62 ^ state.v41;
		state.v150 = state.v41 & state.v28;
		state.v150 = state.v72 ^ state.v150;
		state.v151 = state.v72 ^ state.v28;
		state.v152 = state.v41 & state.v151;
		state.v152 = state.v72 ^ state.v152;
		state.v153 = state.v151 ^ state.v41;
		state.v127 = state.v151 ^ state.v127;
		state.v151 = state.v29 & ~state.v28;
		state.v141 = state.v151 ^ state.v141;
		state.v154 = state.v28 ^ state.v40;
		// v97 was v43 | v110, so masking with ~v110 leaves v43 & ~v110. v103 then ORs this into
		// its own old value before being rebuilt by the following steps.
		state.v97 = state.v97 & ~state.v110;
		state.v103 = state.v103 | state.v97;
		state.v103 = state.v132 ^ state.v103;
		state.v103 = state.v103 & ~state.v116;
		state.v132 = state.v42 & ~state.v110;
		state.v132 = state.v110 ^ state.v132;
		state.v131 = state.v132 ^ state.v131;
		state.v103 = state.v131 ^ state.v103;
		state.v103 = state.v103 & ~state.v104;
		state.v103 = state.v80 ^ state.v103;
		// v155 accumulates, and v92 with v155 is expanded into fixed combinations, several stored
		// twice in different fields.
		state.v155 = state.v103 ^ state.v155;
		state.v103 = state.v92 & ~state.v155;
		state.v80 = state.v92 ^ state.v155;
		state.v131 = state.v155 | state.v92;
		state.v132 = state.v92 & ~state.v155;
		state.v156 = state.v155 | state.v92;
		state.v157 = state.v92 & ~state.v155;
		// (v92 & ~v155) ^ v92 equals v92 & v155. It is then masked by v124 and used as v89 &
		// ~that.
		state.v158 = state.v92 & ~state.v155;
		state.v158 = state.v92 ^ state.v158;
		state.v158 = state.v158 & state.v124;
		state.v158 = state.v89 & ~state.v158;
		state.v159 = state.v110 & ~state.v159;
		state.v159 = state.v142 ^ state.v159;
		state.v143 = state.v159 ^ state.v143;
		state.v143 = state.v143 | state.v48;
		state.v143 = state.v117 ^ state.v143;
		// v31 accumulates and is then combined with v21, v52, v58, v30, v101 and v107 into many
		// terms.
		state.v31 = state.v143 ^ state.v31;
		state.v143 = state.v21 & ~state.v31;
		state.v143 = state.v30 ^ state.v143;
		state.v143 = state.v101 | state.v143;
		state.v117 = state.v52 & ~state.v31;
		state.v117 = state.v52 ^ state.v117;
		state.v159 = state.v117 & ~state.v101;
		state.v94 = state.v94 & state.v31;
		state.v94 = state.v130 ^ state.v94;
		state.v94 = state.v30 & state.v94;
		state.v142 = state.v31 | state.v21;
		state.v142 = state.v58 ^ state.v142;
		state.v142 = state.v101 & ~state.v142;
		state.v144 = state.v31 & ~state.v144;
		state.v144 = state.v122 ^ state.v144;
		state.v122 = state.v26 & ~state.v31;
		// (v31 | v30) ^ v30 equals v31 & ~v30. Example per bit: v31=1, v30=1 gives 1 ^ 1 = 0.
		state.v160 = state.v31 | state.v30;
		state.v160 = state.v30 ^ state.v160;
		state.v159 = state.v160 ^ state.v159;
		state.v16 = state.v160 ^ state.v16;
		state.v16 = state.v107 & ~state.v16;
		state.v16 = state.v159 ^ state.v16;
		state.v160 = state.v160 & ~state.v101;
		state.v159 = state.v31 | state.v58;
		state.v161 = state.v101 & ~state.v159;
		state.v161 = state.v26 ^ state.v161;
		state.v161 = state.v107 & state.v161;
		state.v162 = state.v101 & ~state.v159;
		state.v162 = state.v122 ^ state.v162;
		state.v161 = state.v162 ^ state.v161;
		state.v159 = state.v101 & ~state.v159;
		state.v159 = state.v30 ^ state.v159;
		state.v159 = state.v107 & ~state.v159;
		state.v56 = state.v31 | state.v56;
		state.v56 = state.v21 ^ state.v56;
		state.v23 = state.v56 ^ state.v23;
		state.v159 = state.v23 ^ state.v159;
		state.v23 = state.v67 ^ state.v31;
		state.v160 = state.v23 ^ state.v160;
		state.v12 = state.v12 & ~state.v31;
		state.v12 = state.v130 ^ state.v12;
		state.v12 = state.v30 & ~state.v12;
		state.v130 = state.v71 & ~state.v31;
		state.v130 = state.v52 ^ state.v130;
		state.v74 = state.v130 ^ state.v74;
		state.v74 = state.v107 & state.v74;
		state.v143 = state.v130 ^ state.v143;
		state.v71 = state.v71 & ~state.v31;
		state.v71 = state.v101 & ~state.v71;
		state.v71 = state.v23 ^ state.v71;
		state.v95 = state.v31 & state.v95;
		state.v95 = state.v154 ^ state.v95;
		state.v154 = state.v101 | state.v31;
		state.v74 = state.v154 ^ state.v74;
		state.v145 = state.v31 | state.v145;
		state.v145 = state.v151 ^ state.v145;
		state.v145 = state.v30 & state.v145;
		state.v145 = state.v95 ^ state.v145;
		state.v151 = state.v31 & state.v151;
		state.v151 = state.v78 ^ state.v151;
		state.v151 = state.v30 & ~state.v151;
		state.v151 = state.v144 ^ state.v151;
		state.v144 = state.v52 & ~state.v31;
		state.v144 = state.v67 ^ state.v144;
		state.v144 = state.v144 & ~state.v101;
		state.v144 = state.v117 ^ state.v144;
		state.v144 = state.v107 & ~state.v144;
		state.v141 = state.v31 & state.v141;
		state.v141 = state.v33 ^ state.v141;
		state.v12 = state.v141 ^ state.v12;
		state.v115 = state.v31 & ~state.v115;
		state.v115 = state.v4 ^ state.v115;
		state.v94 = state.v115 ^ state.v94;
		state.v115 = state.v21 & ~state.v31;
		state.v115 = state.v26 ^ state.v115;
		state.v115 = state.v115 & ~state.v101;
		state.v115 = state.v23 ^ state.v115;
		state.v144 = state.v115 ^ state.v144;
		state.v67 = state.v31 | state.v67;
		state.v67 = state.v21 ^ state.v67;
		state.v142 = state.v67 ^ state.v142;
		state.v142 = state.v107 & ~state.v142;
		state.v142 = state.v160 ^ state.v142;
		// (v58 & ~v31) ^ v58 equals v58 & v31, before the mask by ~v101.
		state.v160 = state.v58 & ~state.v31;
		state.v160 = state.v58 ^ state.v160;
		state.v160 = state.v160 & ~state.v101;
		state.v160 = state.v31 ^ state.v160;
		state.v160 = state.v107 & state.v160;
		state.v160 = state.v143 ^ state.v160;
		// v52's own value is consumed last here, after every earlier v52 read. It ends as v71 ^
		// (v107 & ~(v52 & ~v31 & v101)).
		state.v52 = state.v52 & ~state.v31;
		state.v52 = state.v52 & state.v101;
		state.v52 = state.v107 & ~state.v52;
		state.v52 = state.v71 ^ state.v52;
		// v71 is free to reuse after the previous step. v71 = v42 & v43 & ~v110 feeds both the v82
		// and v59 chains below.
		state.v71 = state.v43 & ~state.v110;
		state.v71 = state.v42 & state.v71;
		state.v82 = state.v71 ^ state.v82;
		state.v82 = state.v116 | state.v82;
		state.v82 = state.v97 ^ state.v82;
		state.v82 = state.v82 & ~state.v104;
		state.v59 = state.v71 ^ state.v59;
		state.v59 = state.v116 | state.v59;
		state.v59 = state.v126 ^ state.v59;
		state.v82 = state.v59 ^ state.v82;
		// v163 accumulates the XOR of the v82 and v59 chains.
		state.v163 = state.v82 ^ state.v163;
		// v83 = v36 & ~v83 reads its own value. The next call's first read of v83 therefore sees
		// this result rather than v33 ^ v28.
		state.v83 = state.v36 & ~state.v83;
	}
}
