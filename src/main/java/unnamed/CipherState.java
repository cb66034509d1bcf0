/*
 * Holds the working words that the bitsliced circuits read and write instead of the block arrays.
 * There are no methods, so package code reaches every field directly and the circuits alone set
 * the order of writes and reads. Fields start at zero when an instance is made. Circuits see each
 * other's results only when they are handed the same instance.
 */
package unnamed;

/**
 * Shared word state of the bitsliced circuits: each field is a 64-lane bit word.
 */
final class CipherState {
    /**
     * The slice words. The numbering has gaps, so a name next to an existing one cannot be assumed
     * to exist.
     */
    long slice0, slice1, slice2, slice3, slice4, slice5, slice6, slice8, slice9, slice10, slice11,
            slice12, slice13, slice14, slice16, slice17, slice18, slice20, slice21, slice22,
            slice23, slice24, slice25, slice26, slice27, slice28, slice29, slice30, slice31,
            slice32, slice33, slice34, slice35, slice36, slice37, slice38, slice39, slice40,
            slice41, slice42, slice43, slice44, slice45, slice46, slice47, slice49, slice50,
            slice51, slice52, slice53, slice54, slice55, slice56, slice58, slice59, slice60,
            slice61, slice62, slice63, slice64, slice65, slice66, slice67, slice68, slice69,
            slice70, slice71, slice72, slice73, slice74, slice75, slice76, slice77, slice78,
            slice79, slice80, slice81, slice82, slice83, slice84, slice85, slice86, slice87,
            slice88, slice89, slice90, slice91, slice92, slice93, slice94, slice95, slice96,
            slice97, slice98, slice99, slice100, slice101, slice102, slice103, slice104, slice105,
            slice106, slice107, slice108, slice109, slice110, slice111, slice112, slice113,
            slice114, slice115, slice116, slice117, slice118, slice119, slice120, slice121,
            slice122, slice123, slice124, slice125, slice126, slice127, slice128, slice129,
            slice130, slice131, slice132, slice133, slice134, slice135, slice136, slice137,
            slice138, slice139, slice140, slice141, slice142, slice143, slice144, slice145,
            slice146, slice147, slice148, slice149, slice150, slice151, slice152, slice153,
            slice154, slice155, slice156, slice157, slice158, slice159, slice160, slice161,
            slice162, slice163, slice164;
    /**
     * The x words, again with gaps in the numbering. A value written here stays until it is
     * overwritten. A circuit that reads a word before writing it sees whatever the last user of
     * this instance left there, or zero on a new instance.
     */
    long x0, x1, x2, x3, x4, x6, x7, x8, x9, x10, x11, x12, x13, x14, x15, x16, x17, x18, x19, x21,
            x22, x23, x24, x25, x26, x27, x29, x30, x31, x32, x33, x34, x35, x36, x37, x38, x39,
            x40, x41, x42, x43, x44, x45, x46, x47, x48, x50, x51, x52, x53, x54, x55, x56, x57,
            x58, x59, x60, x61, x62, x63, x64, x65, x66, x67, x68, x69, x70, x71, x72, x73, x74,
            x75, x76, x77, x78, x79, x80, x81, x82, x83, x85, x86, x87, x88, x89, x90, x91, x92,
            x93, x94, x95, x96, x97, x98, x99, x100, x101, x102, x103, x104, x105, x106, x107, x108,
            x109, x110, x111, x112, x113, x114, x115, x116, x117, x118, x119, x120, x121, x122,
            x124, x125, x126, x127, x128, x129, x130, x131, x132, x133, x134, x136, x137, x138,
            x139, x140, x141, x142, x143, x144, x145, x146, x147, x148, x149, x150, x151, x152,
            x153, x154, x155, x156, x157, x158, x159, x160, x161, x162, x163, x164, x165, x166,
            x167, x168, x169, x170, x171, x172, x173, x174, x175, x176, x177, x178, x179, x180,
            x181, x182, x183, x184, x185, x186, x187, x188;
    /**
     * The v words run without gaps from v1 to v163; there is no v0. A long holds 64 bits, so one
     * bitwise operation on these words works on all 64 lanes at once: slice0 ^ x0 combines 64
     * independent bit pairs in one step.
     */
    long v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20,
            v21, v22, v23, v24, v25, v26, v27, v28, v29, v30, v31, v32, v33, v34, v35, v36, v37,
            v38, v39, v40, v41, v42, v43, v44, v45, v46, v47, v48, v49, v50, v51, v52, v53, v54,
            v55, v56, v57, v58, v59, v60, v61, v62, v63, v64, v65, v66, v67, v68, v69, v70, v71,
            v72, v73, v74, v75, v76, v77, v78, v79, v80, v81, v82, v83, v84, v85, v86, v87, v88,
            v89, v90, v91, v92, v93, v94, v95, v96, v97, v98, v99, v100, v101, v102, v103, v104,
            v105, v106, v107, v108, v109, v110, v111, v112, v113, v114, v115, v116, v117, v118,
            v119, v120, v121, v122, v123, v124, v125, v126, v127, v128, v129, v130, v131, v132,
            v133, v134, v135, v136, v137, v138, v139, v140, v141, v142, v143, v144, v145, v146,
            v147, v148, v149, v150, v151, v152, v153, v154, v155, v156, v157, v158, v159, v160,
            v161, v162, v163;
}
