/*
 * Holds fixed lookup data in static fields only, with no methods: small int constants used as
 * positions, and int arrays of 32-bit ids. The class is abstract, so it cannot be created with new
 * directly, and callers read its fields through the class name. Every array keeps its ids in
 * ascending numeric order. Many ids recur across arrays at different positions, so a position
 * means something only together with the array it indexes. The small constants are not unique:
 * several share a value, and their runs restart at 0 more than once, so a constant's value cannot
 * be inferred from its neighbours.
 */
package app.ui.attrs;

/**
 * Attribute index constants and styleable attribute id arrays.
 */
public abstract class StyleableIds {

	/**
	 * Each index constant is a hex literal narrowed to byte and widened back to int. For 0x0a the
	 * cast gives 10, but a literal from 0x80 to 0xff would come out negative, so (byte) 0x80 gives
	 * -128. Every value here lies between 0 and 0x4a (74), where the cast changes nothing. As a
	 * constant expression, the value is compiled into each class that reads it, so changing it
	 * takes a rebuild of those classes too.
	 */
	public static final int ATTR_A           = (byte) 0x0a;
	/**
	 * Nine entries, so valid positions are 0 to 8, with the three 0x0101-prefixed ids first. An
	 * entry's index is its position, so inserting or removing one shifts every later entry. Any
	 * index chosen against the old layout would then select a different id, and at 9 or more it
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] ATTRS_a        = new int[] {
		0x010100d4,
		0x0101048f,
		0x01010540,
		0x7f0401ff,
		0x7f040226,
		0x7f040372,
		0x7f040373,
		0x7f040374,
		0x7f040571,
	};
	/**
	 * Starts the letter-0 run that climbs by one from 0x11 (17) at ATTR_A0 to 0x25 (37) at
	 * ATTR_U0. ATTR_V0 then jumps to 0x27, so 0x26 does not occur in this run.
	 */
	public static final int ATTR_A0          = (byte) 0x11;
	public static final int ATTR_A1          = (byte) 0x04;
	public static final int ATTR_A2          = (byte) 0x06;
	public static final int ATTR_A3          = (byte) 0x01;
	public static final int ATTR_A4          = (byte) 0x02;
	/**
	 * Values repeat across constants: ATTR_A4 and ATTR_A5 both hold 2. A value therefore does not
	 * identify its constant, and Java rejects two such constants as case labels in one switch at
	 * compile time.
	 */
	public static final int ATTR_A5          = (byte) 0x02;
	/**
	 * 0x24 (36) continues the lowercase letter-6 run. ATTR_a6 through ATTR_z6 take 0x0a to 0x23,
	 * ATTR_A6 through ATTR_Z6 take 0x24 to 0x3d, and ATTR_a7 takes 0x3e. Together these 53
	 * constants cover 10 to 62 with no gaps and no repeats.
	 */
	public static final int ATTR_A6          = (byte) 0x24;
	/**
	 * Bare uppercase letters A to F count from 0x0a to 0x0f. The later run J to Z reuses those
	 * values, so ATTR_T and ATTR_A are both 10, and ATTR_U and ATTR_B are both 11.
	 */
	public static final int ATTR_B           = (byte) 0x0b;
	public static final int ATTR_B0          = (byte) 0x12;
	public static final int ATTR_B1          = (byte) 0x05;
	public static final int ATTR_B2          = (byte) 0x07;
	public static final int ATTR_B3          = (byte) 0x02;
	public static final int ATTR_B5          = (byte) 0x03;
	public static final int ATTR_B6          = (byte) 0x25;
	public static final int ATTR_C           = (byte) 0x0c;
	public static final int ATTR_C0          = (byte) 0x13;
	public static final int ATTR_C1          = (byte) 0x06;
	public static final int ATTR_C2          = (byte) 0x08;
	public static final int ATTR_C3          = (byte) 0x03;
	public static final int ATTR_C5          = (byte) 0x04;
	public static final int ATTR_C6          = (byte) 0x26;
	public static final int ATTR_D           = (byte) 0x0d;
	public static final int ATTR_D0          = (byte) 0x14;
	public static final int ATTR_D2          = (byte) 0x09;
	public static final int ATTR_D3          = (byte) 0x04;
	public static final int ATTR_D4          = (byte) 0x00;
	public static final int ATTR_D5          = (byte) 0x05;
	public static final int ATTR_D6          = (byte) 0x27;
	/**
	 * Two consecutive ids. The first, 0x7f04007c, is also the single entry of ATTRS_W1, and it
	 * sits at index 0 in both arrays.
	 */
	public static final int[] ATTRS_D1       = new int[] {
		0x7f04007c,
		0x7f04007d,
	};
	public static final int ATTR_E           = (byte) 0x0e;
	public static final int ATTR_E0          = (byte) 0x15;
	public static final int ATTR_E1          = (byte) 0x00;
	public static final int ATTR_E2          = (byte) 0x0a;
	public static final int ATTR_E3          = (byte) 0x05;
	public static final int ATTR_E4          = (byte) 0x01;
	public static final int ATTR_E5          = (byte) 0x06;
	public static final int ATTR_E6          = (byte) 0x28;
	public static final int ATTR_F           = (byte) 0x0f;
	public static final int ATTR_F0          = (byte) 0x16;
	public static final int ATTR_F1          = (byte) 0x01;
	public static final int ATTR_F2          = (byte) 0x0b;
	public static final int ATTR_F3          = (byte) 0x06;
	public static final int ATTR_F4          = (byte) 0x02;
	public static final int ATTR_F5          = (byte) 0x07;
	public static final int ATTR_F6          = (byte) 0x29;
	public static final int ATTR_G0          = (byte) 0x17;
	/**
	 * 17 entries, so valid indices are 0 to 16. 0x7f0401ff at index 2 also appears in ATTRS_a at
	 * index 3 and in ATTRS_w1 at index 1, among others, so an index read for one of these arrays
	 * cannot be reused for another.
	 */
	public static final int[] ATTRS_G        = new int[] {
		0x7f04002b,
		0x7f040064,
		0x7f0401ff,
		0x7f04024b,
		0x7f04024c,
		0x7f04024d,
		0x7f04024e,
		0x7f04024f,
		0x7f040250,
		0x7f040251,
		0x7f0402b3,
		0x7f040403,
		0x7f04044d,
		0x7f040469,
		0x7f04046b,
		0x7f04046c,
		0x7f0404e7,
	};
	/**
	 * ATTR_A2 through ATTR_N2 climb by one from 6 to 0x13 (19). ATTR_O2 to ATTR_Q2 resume at 0x15,
	 * and ATTR_S2 restarts at 0.
	 */
	public static final int ATTR_G2          = (byte) 0x0c;
	public static final int ATTR_G3          = (byte) 0x07;
	public static final int ATTR_G4          = (byte) 0x03;
	public static final int ATTR_G5          = (byte) 0x08;
	public static final int ATTR_G6          = (byte) 0x2a;
	public static final int ATTR_H0          = (byte) 0x18;
	/**
	 * Five entries. The last two, 0x7f04050b at index 3 and 0x7f040516 at index 4, are the pair
	 * that forms all of ATTRS_d4. The pair recurs in many larger arrays, adjacent wherever both
	 * appear but at a different index in each.
	 */
	public static final int[] ATTRS_H        = new int[] {
		0x01010140,
		0x7f04016e,
		0x7f0402f8,
		0x7f04050b,
		0x7f040516,
	};
	/**
	 * ATTR_E1 and ATTR_F1 take 0 and 1, then ATTR_H1 restarts at 0. The letter-1 run climbs by one
	 * to 0x0c at ATTR_T1, after which ATTR_U1 jumps to 0x0f.
	 */
	public static final int ATTR_H1          = (byte) 0x00;
	public static final int ATTR_H2          = (byte) 0x0d;
	public static final int ATTR_H3          = (byte) 0x0b;
	public static final int ATTR_H4          = (byte) 0x04;
	public static final int ATTR_H5          = (byte) 0x09;
	public static final int ATTR_H6          = (byte) 0x2b;
	public static final int ATTR_I0          = (byte) 0x19;
	/**
	 * 25 entries, indices 0 to 24. Its first five ids match, in the same order, the first five of
	 * ATTRS_p5, so indices 0 to 4 select equal ids in both arrays. At index 5 they diverge:
	 * ATTRS_I holds 0x7f04007f where ATTRS_p5 holds 0x7f04019b.
	 */
	public static final int[] ATTRS_I        = new int[] {
		0x0101011f,
		0x01010120,
		0x01010440,
		0x7f040064,
		0x7f04007e,
		0x7f04007f,
		0x7f040080,
		0x7f040081,
		0x7f040082,
		0x7f040083,
		0x7f040085,
		0x7f040086,
		0x7f040087,
		0x7f040088,
		0x7f040296,
		0x7f0403a7,
		0x7f0403a8,
		0x7f0403a9,
		0x7f040469,
		0x7f04046b,
		0x7f04046c,
		0x7f040471,
		0x7f04050b,
		0x7f040516,
		0x7f040523,
	};
	public static final int ATTR_I1          = (byte) 0x01;
	public static final int ATTR_I2          = (byte) 0x0e;
	public static final int ATTR_I3          = (byte) 0x0c;
	public static final int ATTR_I6          = (byte) 0x2c;
	/**
	 * Bare uppercase letters restart here at 0 and climb by one to 0x10 (16) at ATTR_Z.
	 */
	public static final int ATTR_J           = (byte) 0x00;
	public static final int ATTR_J0          = (byte) 0x1a;
	public static final int ATTR_J1          = (byte) 0x02;
	public static final int ATTR_J2          = (byte) 0x0f;
	/**
	 * ATTR_J5, ATTR_O5 and ATTR_Q5 all hold 0. ATTR_A5 to ATTR_H5 run 2 to 9, and ATTR_Q5 to
	 * ATTR_Z5 run 0 to 9 again.
	 */
	public static final int ATTR_J5          = (byte) 0x00;
	public static final int ATTR_J6          = (byte) 0x2d;
	public static final int ATTR_K           = (byte) 0x01;
	public static final int ATTR_K0          = (byte) 0x1b;
	public static final int ATTR_K1          = (byte) 0x03;
	public static final int ATTR_K2          = (byte) 0x10;
	public static final int ATTR_K3          = (byte) 0x00;
	public static final int ATTR_K6          = (byte) 0x2e;
	public static final int ATTR_L           = (byte) 0x02;
	public static final int ATTR_L0          = (byte) 0x1c;
	public static final int ATTR_L1          = (byte) 0x04;
	public static final int ATTR_L2          = (byte) 0x11;
	public static final int ATTR_L3          = (byte) 0x01;
	public static final int ATTR_L6          = (byte) 0x2f;
	/**
	 * Three consecutive ids, 0x7f04036d to 0x7f04036f, at indices 0 to 2.
	 */
	public static final int[] ATTRS_l        = new int[] {
		0x7f04036d,
		0x7f04036e,
		0x7f04036f,
	};
	public static final int ATTR_M           = (byte) 0x03;
	public static final int ATTR_M0          = (byte) 0x1d;
	public static final int ATTR_M1          = (byte) 0x05;
	public static final int ATTR_M2          = (byte) 0x12;
	public static final int ATTR_M3          = (byte) 0x02;
	public static final int ATTR_M6          = (byte) 0x30;
	public static final int ATTR_N           = (byte) 0x04;
	public static final int ATTR_N0          = (byte) 0x1e;
	public static final int ATTR_N1          = (byte) 0x06;
	public static final int ATTR_N2          = (byte) 0x13;
	public static final int ATTR_N3          = (byte) 0x03;
	/**
	 * ATTR_N4, ATTR_R4 and ATTR_V4 each hold 0. No uppercase letter-4 constant goes above 4, a
	 * value reached by ATTR_H4 and ATTR_Z4.
	 */
	public static final int ATTR_N4          = (byte) 0x00;
	public static final int ATTR_N6          = (byte) 0x31;
	public static final int ATTR_O           = (byte) 0x05;
	public static final int ATTR_O0          = (byte) 0x1f;
	public static final int ATTR_O1          = (byte) 0x07;
	public static final int ATTR_O2          = (byte) 0x15;
	public static final int ATTR_O3          = (byte) 0x04;
	public static final int ATTR_O5          = (byte) 0x00;
	public static final int ATTR_O6          = (byte) 0x32;
	public static final int ATTR_P           = (byte) 0x06;
	public static final int ATTR_P0          = (byte) 0x20;
	public static final int ATTR_P1          = (byte) 0x08;
	public static final int ATTR_P2          = (byte) 0x16;
	public static final int ATTR_P3          = (byte) 0x06;
	public static final int ATTR_P6          = (byte) 0x33;
	public static final int ATTR_Q           = (byte) 0x07;
	public static final int ATTR_Q0          = (byte) 0x21;
	public static final int ATTR_Q1          = (byte) 0x09;
	public static final int ATTR_Q2          = (byte) 0x17;
	public static final int ATTR_Q3          = (byte) 0x07;
	public static final int ATTR_Q5          = (byte) 0x00;
	public static final int ATTR_Q6          = (byte) 0x34;
	/**
	 * 16 entries. A single 0x0101-prefixed id at index 0 precedes fifteen 0x7f04 ids, keeping the
	 * ascending order followed by every array here.
	 */
	public static final int[] ATTRS_q        = new int[] {
		0x01010139,
		0x7f0402af,
		0x7f0402dd,
		0x7f0402e0,
		0x7f0402e5,
		0x7f04040b,
		0x7f040524,
		0x7f040526,
		0x7f040660,
		0x7f040663,
		0x7f040674,
		0x7f04069e,
		0x7f0406a4,
		0x7f0406a6,
		0x7f0406a7,
		0x7f0406a8,
	};
	public static final int ATTR_R           = (byte) 0x08;
	public static final int ATTR_R0          = (byte) 0x22;
	public static final int ATTR_R1          = (byte) 0x0a;
	public static final int ATTR_R3          = (byte) 0x08;
	public static final int ATTR_R4          = (byte) 0x00;
	public static final int ATTR_R5          = (byte) 0x01;
	public static final int ATTR_R6          = (byte) 0x35;
	public static final int ATTR_S           = (byte) 0x09;
	public static final int ATTR_S0          = (byte) 0x23;
	public static final int ATTR_S1          = (byte) 0x0b;
	public static final int ATTR_S2          = (byte) 0x00;
	public static final int ATTR_S3          = (byte) 0x09;
	public static final int ATTR_S5          = (byte) 0x02;
	public static final int ATTR_S6          = (byte) 0x36;
	public static final int ATTR_T           = (byte) 0x0a;
	public static final int ATTR_T0          = (byte) 0x24;
	public static final int ATTR_T1          = (byte) 0x0c;
	public static final int ATTR_T2          = (byte) 0x01;
	public static final int ATTR_T3          = (byte) 0x0a;
	public static final int ATTR_T5          = (byte) 0x03;
	public static final int ATTR_T6          = (byte) 0x37;
	public static final int ATTR_U           = (byte) 0x0b;
	public static final int ATTR_U0          = (byte) 0x25;
	public static final int ATTR_U1          = (byte) 0x0f;
	public static final int ATTR_U2          = (byte) 0x02;
	public static final int ATTR_U5          = (byte) 0x04;
	public static final int ATTR_U6          = (byte) 0x38;
	public static final int ATTR_V           = (byte) 0x0c;
	public static final int ATTR_V0          = (byte) 0x27;
	public static final int ATTR_V1          = (byte) 0x10;
	public static 	final int ATTR_V2          = (byte) 0x03;
	public static final int ATTR_V4          = (byte) 0x00;
	public static final int ATTR_V5          = (byte) 0x05;
	public static final int ATTR_V6          = (byte) 0x39;
	public static final int ATTR_W           = (byte) 0x0d;
	public static final int ATTR_W0          = (byte) 0x28;
	public static final int ATTR_W2          = (byte) 0x04;
	public static final int ATTR_W3          = (byte) 0x00;
	public static final int ATTR_W4          = (byte) 0x01;
	public static final int ATTR_W5          = (byte) 0x06;
	public static final int ATTR_W6          = (byte) 0x3a;
	public static final int ATTR_X           = (byte) 0x0e;
	public static final int ATTR_X0          = (byte) 0x29;
	public static final int ATTR_X1          = (byte) 0x00;
	public static final int ATTR_X2          = (byte) 0x05;
	public static final int ATTR_X3          = (byte) 0x01;
	public static final int ATTR_X4          = (byte) 0x02;
	public static final int ATTR_X5          = (byte) 0x07;
	public static final int ATTR_X6          = (byte) 0x3b;
	public static final int ATTR_Y           = (byte) 0x0f;
	/**
	 * Seven entries. 0x7f040508 and 0x7f04053a also appear in ATTRS_Y2, but at indices 4 and 7
	 * there instead of 4 and 6 here.
	 */
	public static final int[] ATTRS_Y0       = new int[] {
		0x7f0400dd,
		0x7f0400f2,
		0x7f0400f3,
		0x7f0400f4,
		0x7f040508,
		0x7f040538,
		0x7f04053a,
	};
	public static final int ATTR_Y3          = (byte) 0x02;
	public static final int ATTR_Y4          = (byte) 0x03;
	public static final int ATTR_Y5          = (byte) 0x08;
	public static final int ATTR_Y6          = (byte) 0x3c;
	/**
	 * 0x10 (16) is the top of the run that starts at ATTR_J with 0.
	 */
	public static final int ATTR_Z           = (byte) 0x10;
	public static final int ATTR_Z0          = (byte) 0x00;
	public static final int[] ATTRS_Z1       = new int[] {
		0x7f0402bb,
		0x7f040378,
	};
	public static final int ATTR_Z2          = (byte) 0x00;
	public static final int ATTR_Z3          = (byte) 0x03;
	public static final int ATTR_Z4          = (byte) 0x04;
	public static final int ATTR_Z5          = (byte) 0x09;
	public static final int ATTR_Z6          = (byte) 0x3d;
	/**
	 * ATTR_a0 through ATTR_f0 hold the same values as ATTR_A0 through ATTR_F0, 0x11 to 0x16.
	 * ATTR_g0 is 0x18, however, while ATTR_G0 is 0x17, so names that differ only in case need not
	 * match.
	 */
	public static final int ATTR_a0          = (byte) 0x11;
	public static final int ATTR_a1          = (byte) 0x01;
	public static final int ATTR_a2          = (byte) 0x00;
	public static final int ATTR_a3          = (byte) 0x02;
	public static final int ATTR_a5          = (byte) 0x05;
	public static final int ATTR_a6          = (byte) 0x0a;
	public static final int ATTR_a7          = (byte) 0x3e;
	/**
	 * Two entries. Its last id, 0x7f04068f, is also the only entry of ATTRS_K5 and the last entry
	 * of ATTRS_J3. It sits at index 1 here, index 0 in ATTRS_K5 and index 10 in ATTRS_J3.
	 */
	public static final int[] ATTRS_a4       = new int[] {
		0x7f0400b7,
		0x7f04068f,
	};
	/**
	 * Lowercase bare letters ATTR_b through ATTR_j count 0 to 8. ATTR_m to ATTR_o restart at 0 to
	 * 2, and ATTR_r to ATTR_z take 1 to 9.
	 */
	public static final int ATTR_b           = (byte) 0x00;
	public static final int ATTR_b0          = (byte) 0x12;
	public static final int ATTR_b1          = (byte) 0x02;
	public static final int ATTR_b2          = (byte) 0x01;
	public static final int ATTR_b3          = (byte) 0x04;
	public static final int ATTR_b4          = (byte) 0x00;
	public static final int ATTR_b5          = (byte) 0x06;
	public static final int ATTR_b6          = (byte) 0x0b;
	/**
	 * 0x41 (65) follows ATTR_a7 at 0x3e (62). The letter-7 run climbs by one from here to 0x4a
	 * (74) at ATTR_k7, the largest index constant in the class, and ATTR_m7 to ATTR_o7 restart at
	 * 0, 1 and 2.
	 */
	public static final int ATTR_b7          = (byte) 0x41;
	public static final int ATTR_c           = (byte) 0x01;
	public static final int ATTR_c0          = (byte) 0x13;
	public static final int ATTR_c1          = (byte) 0x03;
	public static final int ATTR_c3          = (byte) 0x07;
	public static final int ATTR_c4          = (byte) 0x01;
	public static final int ATTR_c5          = (byte) 0x07;
	public static final int ATTR_c6          = (byte) 0x0c;
	public static final int ATTR_c7          = (byte) 0x42;
	public static final int ATTR_d           = (byte) 0x02;
	public static final int ATTR_d0          = (byte) 0x14;
	public static final int ATTR_d1          = (byte) 0x04;
	public static final int ATTR_d2          = (byte) 0x00;
	public static final int ATTR_d5          = (byte) 0x08;
	public static final int ATTR_d6          = (byte) 0x0d;
	public static final int ATTR_d7          = (byte) 0x43;
	public static final int ATTR_e           = (byte) 0x03;
	public static final int ATTR_e0          = (byte) 0x15;
	public static final int ATTR_e1          = (byte) 0x05;
	public static final int ATTR_e2          = (byte) 0x01;
	public static final int ATTR_e3          = (byte) 0x01;
	public static final int ATTR_e4          = (byte) 0x00;
	public static final int ATTR_e5          = (byte) 0x09;
	public static final int ATTR_e6          = (byte) 0x0e;
	public static final int ATTR_e7          = (byte) 0x44;
	public static final int ATTR_f           = (byte) 0x04;
	public static final int ATTR_f0          = (byte) 0x16;
	public static final int ATTR_f1          = (byte) 0x06;
	public static final int ATTR_f2          = (byte) 0x02;
	public static final int ATTR_f3          = (byte) 0x02;
	public static final int ATTR_f4          = (byte) 0x01;
	public static final int ATTR_f6          = (byte) 0x0f;
	public static final int ATTR_f7          = (byte) 0x45;
	public static final int ATTR_g           = (byte) 0x05;
	public static final int ATTR_g0          = (byte) 0x18;
	public static final int ATTR_g3          = (byte) 0x03;
	public static final int ATTR_g5          = (byte) 0x00;
	public static final int ATTR_g6          = (byte) 0x10;
	public static final int ATTR_g7          = (byte) 0x46;
	public static final int ATTR_h           = (byte) 0x06;
	public static final int ATTR_h1          = (byte) 0x00;
	public static final int ATTR_h3          = (byte) 0x04;
	public static final int ATTR_h4          = (byte) 0x00;
	public static final int ATTR_h5          = (byte) 0x01;
	public static final int ATTR_h6          = (byte) 0x11;
	public static final int ATTR_h7          = (byte) 0x47;
	public static final int ATTR_i           = (byte) 0x07;
	public static final int ATTR_i0          = (byte) 0x00;
	public static final int ATTR_i1          = (byte) 0x01;
	public static final int ATTR_i3          = (byte) 0x05;
	public static final int ATTR_i4          = (byte) 0x01;
	public static final int ATTR_i5          = (byte) 0x02;
	public static final int ATTR_i6          = (byte) 0x12;
	public static final int ATTR_i7          = (byte) 0x48;
	public static final int ATTR_j           = (byte) 0x08;
	public static final int ATTR_j1          = (byte) 0x02;
	public static final int ATTR_j3          = (byte) 0x07;
	public static final int ATTR_j5          = (byte) 0x03;
	public static final int ATTR_j6          = (byte) 0x13;
	public static final int ATTR_j7          = (byte) 0x49;
	public static final int ATTR_k0          = (byte) 0x00;
	public static final int ATTR_k1          = (byte) 0x03;
	public static final int ATTR_k3          = (byte) 0x08;
	public static final int ATTR_k4          = (byte) 0x00;
	public static final int ATTR_k5          = (byte) 0x04;
	public static final int ATTR_k6          = (byte) 0x14;
	public static final int ATTR_k7          = (byte) 0x4a;
	public static final int ATTR_l0          = (byte) 0x01;
	public static final int ATTR_l1          = (byte) 0x04;
	public static final int ATTR_l3          = (byte) 0x09;
	public static final int ATTR_l4          = (byte) 0x01;
	public static final int ATTR_l5          = (byte) 0x05;
	public static final int ATTR_l6          = (byte) 0x15;
	/**
	 * Three entries. 0x01010034 at index 0 is also the first and lowest entry of ATTRS_x4,
	 * ATTRS_j0, ATTRS_S4, ATTRS_T4 and ATTRS_p7, so index 0 selects it in all six arrays.
	 */
	public static final int[] ATTRS_l7       = new int[] {
		0x01010034,
		0x7f040213,
		0x7f040214,
	};
	public static final int ATTR_m           = (byte) 0x00;
	/**
	 * ATTR_m0 is 3 right after ATTR_l0 at 1, so 2 is skipped. From here the lowercase letter-0 run
	 * climbs by one to 0x10 at ATTR_z0.
	 */
	public static final int ATTR_m0          = (byte) 0x03;
	public static final int ATTR_m2          = (byte) 0x00;
	public static final int ATTR_m3          = (byte) 0x0a;
	public static final int ATTR_m4          = (byte) 0x02;
	public static final int ATTR_m5          = (byte) 0x06;
	public static final int ATTR_m6          = (byte) 0x16;
	public static final int ATTR_m7          = (byte) 0x00;
	public static final int[] ATTRS_m1       = new int[] {
		0x7f040110,
		0x7f040113,
	};
	public static final int ATTR_n           = (byte) 0x01;
	public static final int ATTR_n0          = (byte) 0x04;
	public static final int ATTR_n1          = (byte) 0x00;
	public static final int ATTR_n2          = (byte) 0x01;
	public static final int ATTR_n4          = (byte) 0x03;
	public static final int ATTR_n5          = (byte) 0x09;
	public static final int ATTR_n6          = (byte) 0x17;
	public static final int ATTR_n7          = (byte) 0x01;
	public static final int ATTR_o           = (byte) 0x02;
	public static final int ATTR_o0          = (byte) 0x05;
	public static final int ATTR_o1          = (byte) 0x01;
	public static final int ATTR_o2          = (byte) 0x02;
	public static final int ATTR_o3          = (byte) 0x00;
	public static final int ATTR_o4          = (byte) 0x04;
	public static final int ATTR_o5          = (byte) 0x0a;
	public static final int ATTR_o6          = (byte) 0x18;
	public static final int ATTR_o7          = (byte) 0x02;
	public static final int ATTR_p0          = (byte) 0x06;
	/**
	 * 28 entries, indices 0 to 27. Every id from 0x7f040066 to 0x7f040077 is present except
	 * 0x7f04006c, so that stretch of 17 ids fills indices 2 to 18.
	 */
	public static final int[] ATTRS_p        = new int[] {
		0x7f04004b,
		0x7f04005c,
		0x7f040066,
		0x7f040067,
		0x7f040068,
		0x7f040069,
		0x7f04006a,
		0x7f04006b,
		0x7f04006d,
		0x7f04006e,
		0x7f04006f,
		0x7f040070,
		0x7f040071,
		0x7f040072,
		0x7f040073,
		0x7f040074,
		0x7f040075,
		0x7f040076,
		0x7f040077,
		0x7f0402be,
		0x7f0402bf,
		0x7f040320,
		0x7f0403e7,
		0x7f0403ed,
		0x7f040456,
		0x7f040459,
		0x7f040694,
		0x7f040695,
	};
	public static final int ATTR_p2          = (byte) 0x03;
	public static final int ATTR_p3          = (byte) 0x01;
	public static final int ATTR_p4          = (byte) 0x05;
	public static final int ATTR_p6          = (byte) 0x19;
	public static final int ATTR_q0          = (byte) 0x07;
	public static final int ATTR_q1          = (byte) 0x00;
	public static final int ATTR_q2          = (byte) 0x04;
	public static final int ATTR_q3          = (byte) 0x02;
	public static final int ATTR_q4          = (byte) 0x06;
	public static final int ATTR_q5          = (byte) 0x02;
	public static final int ATTR_q6          = (byte) 0x1a;
	public static final int ATTR_r           = (byte) 0x01;
	public static final int ATTR_r0          = (byte) 0x08;
	public static final int ATTR_r1          = (byte) 0x01;
	public static final int ATTR_r2          = (byte) 0x05;
	public static final int ATTR_r3          = (byte) 0x03;
	public static final int ATTR_r5          = (byte) 0x03;
	public static final int ATTR_r6          = (byte) 0x1b;
	/**
	 * Five entries. It shares 0x0101057f (index 2) and 0x7f040376 (index 4) with ATTRS_x4, where
	 * the same ids sit at indices 1 and 2.
	 */
	public static final int[] ATTRS_r4       = new int[] {
		0x010104b6,
		0x01010570,
		0x0101057f,
		0x7f04028d,
		0x7f040376,
	};
	public static final int ATTR_s           = (byte) 0x02;
	public static final int ATTR_s0          = (byte) 0x09;
	public static final int ATTR_s1          = (byte) 0x02;
	public static final int ATTR_s2          = (byte) 0x06;
	public static final int ATTR_s3          = (byte) 0x04;
	public static final int ATTR_s4          = (byte) 0x00;
	public static final int ATTR_s5          = (byte) 0x04;
	public static final int ATTR_s6          = (byte) 0x1c;
	public static final int ATTR_t           = (byte) 0x03;
	public static final int ATTR_t0          = (byte) 0x0a;
	public static final int ATTR_t3          = (byte) 0x05;
	public static final int ATTR_t4          = (byte) 0x01;
	public static final int ATTR_t5          = (byte) 0x05;
	public static final int ATTR_t6          = (byte) 0x1d;
	public static final int ATTR_u           = (byte) 0x04;
	public static final int ATTR_u0          = (byte) 0x0b;
	public static final int ATTR_u2          = (byte) 0x00;
	public static final int ATTR_u3          = (byte) 0x06;
	public static final int ATTR_u4          = (byte) 0x02;
	public static final int ATTR_u5          = (byte) 0x06;
	public static final int ATTR_u6          = (byte) 0x1e;
	public static final int ATTR_v           = (byte) 0x05;
	public static final int ATTR_v0          = (byte) 0x0c;
	public static final int ATTR_v2          = (byte) 0x01;
	public static final int ATTR_v3          = (byte) 0x07;
	public static final int ATTR_v4          = (byte) 0x03;
	public static final int ATTR_v6          = (byte) 0x1f;
	/**
	 * 41 entries, indices 0 to 40, with six 0x0101-prefixed ids filling indices 0 to 5. Only
	 * ATTRS_P5 and ATTRS_j0 are longer.
	 */
	public static final int[] ATTRS_v5       = new int[] {
		0x0101000e,
		0x01010024,
		0x010100c4,
		0x01010146,
		0x010102de,
		0x010102df,
		0x7f0400d5,
		0x7f0402a5,
		0x7f0402a6,
		0x7f04031a,
		0x7f04031d,
		0x7f04040d,
		0x7f040620,
		0x7f040621,
		0x7f040622,
		0x7f040627,
		0x7f040628,
		0x7f040629,
		0x7f04062d,
		0x7f04062e,
		0x7f04062f,
		0x7f040630,
		0x7f040631,
		0x7f040635,
		0x7f040636,
		0x7f040637,
		0x7f040638,
		0x7f040660,
		0x7f040661,
		0x7f040662,
		0x7f040664,
		0x7f040668,
		0x7f040669,
		0x7f04066a,
		0x7f04066b,
		0x7f04066c,
		0x7f04066d,
		0x7f04066e,
		0x7f04066f,
		0x7f040671,
		0x7f040673,
	};
	public static final int ATTR_w           = (byte) 0x06;
	public static final int ATTR_w0          = (byte) 0x0d;
	public static final int ATTR_w2          = (byte) 0x02;
	public static final int ATTR_w3          = (byte) 0x08;
	public static final int ATTR_w4          = (byte) 0x04;
	public static final int ATTR_w6          = (byte) 0x20;
	public static final int ATTR_x           = (byte) 0x07;
	public static final int ATTR_x0          = (byte) 0x0e;
	public static final int ATTR_x1          = (byte) 0x00;
	public static final int ATTR_x2          = (byte) 0x03;
	public static final int ATTR_x3          = (byte) 0x09;
	public static final int ATTR_x6          = (byte) 0x21;
	public static final int[] ATTRS_x4       = new int[] {
		0x01010034,
		0x0101057f,
		0x7f040376,
	};
	public static final int ATTR_y           = (byte) 0x08;
	public static final int ATTR_y0          = (byte) 0x0f;
	public static final int ATTR_y1          = (byte) 0x02;
	public static final int ATTR_y2          = (byte) 0x04;
	public static final int ATTR_y4          = (byte) 0x00;
	public static final int ATTR_y5          = (byte) 0x00;
	public static final int ATTR_y6          = (byte) 0x22;
	public static final int ATTR_z           = (byte) 0x09;
	public static final int ATTR_z0          = (byte) 0x10;
	public static final int ATTR_z1          = (byte) 0x03;
	public static final int ATTR_z2          = (byte) 0x05;
	public static final int ATTR_z3          = (byte) 0x00;
	public static final int ATTR_z4          = (byte) 0x01;
	public static final int ATTR_z5          = (byte) 0x01;
	public static final int ATTR_z6          = (byte) 0x23;
	/**
	 * Four entries, made of the pair 0x7f040568 and 0x7f040569 followed by the pair 0x7f04056d and
	 * 0x7f04056e. The ids between the two pairs are not included.
	 */
	public static final int[] ATTRS_k        = new int[] {
		0x7f040568,
		0x7f040569,
		0x7f04056d,
		0x7f04056e,
	};
	/**
	 * Eleven consecutive ids, 0x7f0400c9 through 0x7f0400d3, so an entry's index equals its id
	 * minus 0x7f0400c9. For example, 0x7f0400ce sits at index 5.
	 */
	public static final int[] ATTRS_h0       = new int[] {
		0x7f0400c9,
		0x7f0400ca,
		0x7f0400cb,
		0x7f0400cc,
		0x7f0400cd,
		0x7f0400ce,
		0x7f0400cf,
		0x7f0400d0,
		0x7f0400d1,
		0x7f0400d2,
		0x7f0400d3,
	};
	/**
	 * 42 entries, indices 0 to 41. Seven 0x0101-prefixed ids fill indices 0 to 6, the run
	 * 0x7f040114 to 0x7f04011a fills indices 25 to 31, and the shared pair 0x7f04050b and
	 * 0x7f040516 sits at 37 and 38.
	 */
	public static final int[] ATTRS_j0       = new int[] {
		0x01010034,
		0x01010095,
		0x01010098,
		0x010100ab,
		0x0101011f,
		0x0101014f,
		0x010101e5,
		0x7f0400de,
		0x7f0400df,
		0x7f0400e3,
		0x7f0400e4,
		0x7f0400e7,
		0x7f0400e8,
		0x7f0400e9,
		0x7f0400eb,
		0x7f0400ec,
		0x7f0400ed,
		0x7f0400ee,
		0x7f0400ef,
		0x7f0400f0,
		0x7f0400f1,
		0x7f0400f6,
		0x7f0400f7,
		0x7f0400f8,
		0x7f0400fa,
		0x7f040114,
		0x7f040115,
		0x7f040116,
		0x7f040117,
		0x7f040118,
		0x7f040119,
		0x7f04011a,
		0x7f040215,
		0x7f0402b0,
		0x7f0402c2,
		0x7f0402c8,
		0x7f0404ed,
		0x7f04050b,
		0x7f040516,
		0x7f040529,
		0x7f040604,
		0x7f040613,
	};
	public static final int[] ATTRS_g1       = new int[] {
		0x7f0402dc,
		0x7f0402df,
		0x7f0402e1,
		0x7f0402e3,
		0x7f0402e4,
	};
	/**
	 * Three entries. 0x7f0403cb at index 1 is also the only entry of ATTRS_M4, where it sits at
	 * index 0.
	 */
	public static final int[] ATTRS_p1       = new int[] {
		0x7f040111,
		0x7f0403cb,
		0x7f040509,
	};
	/**
	 * 33 entries. The eleven consecutive ids 0x7f040232 to 0x7f04023c fill indices 7 to 17.
	 */
	public static final int[] ATTRS_t1       = new int[] {
		0x7f040121,
		0x7f040122,
		0x7f040123,
		0x7f040124,
		0x7f040125,
		0x7f040126,
		0x7f040197,
		0x7f040232,
		0x7f040233,
		0x7f040234,
		0x7f040235,
		0x7f040236,
		0x7f040237,
		0x7f040238,
		0x7f040239,
		0x7f04023a,
		0x7f04023b,
		0x7f04023c,
		0x7f04024a,
		0x7f040290,
		0x7f0403ea,
		0x7f0404f8,
		0x7f0404fa,
		0x7f040572,
		0x7f040580,
		0x7f040583,
		0x7f04063c,
		0x7f04063e,
		0x7f040640,
		0x7f040647,
		0x7f040648,
		0x7f04064c,
		0x7f040653,
	};
	public static final int[] ATTRS_u1       = new int[] {
		0x7f04032f,
		0x7f040330,
	};
	/**
	 * Three entries, all also found in ATTRS_I, at indices 3, 18 and 21 there.
	 */
	public static final int[] ATTRS_v1       = new int[] {
		0x7f040064,
		0x7f040469,
		0x7f040471,
	};
	public static final int[] ATTRS_w1       = new int[] {
		0x7f040120,
		0x7f0401ff,
		0x7f04023e,
		0x7f04023f,
		0x7f0402b0,
		0x7f040529,
		0x7f04052f,
	};
	/**
	 * 17 entries, the same length as ATTRS_G and ATTRS_S4 but with different contents, so a length
	 * check alone does not tell these arrays apart.
	 */
	public static final int[] ATTRS_G1       = new int[] {
		0x0101000e,
		0x7f040064,
		0x7f040065,
		0x7f04008c,
		0x7f0401ff,
		0x7f040215,
		0x7f040252,
		0x7f040253,
		0x7f0402b0,
		0x7f0402c0,
		0x7f0403e9,
		0x7f0404cf,
		0x7f0404ed,
		0x7f04050b,
		0x7f040516,
		0x7f040529,
		0x7f04068d,
	};
	/**
	 * A single entry, so only index 0 is valid.
	 */
	public static final int[] ATTRS_W1       = new int[] {
		0x7f04007c,
	};
	/**
	 * Five entries: 0x7f040064 at index 0, then 0x7f0403a5 and the run 0x7f0403a7 to 0x7f0403a9.
	 * ATTRS_g2 starts with the same four 0x7f0403a ids at indices 0 to 3.
	 */
	public static final int[] ATTRS_Y1       = new int[] {
		0x7f040064,
		0x7f0403a5,
		0x7f0403a7,
		0x7f0403a8,
		0x7f0403a9,
	};
	public static final int[] ATTRS_c2       = new int[] {
		0x01010109,
		0x01010200,
		0x7f040292,
	};
	public static final int[] ATTRS_g2       = new int[] {
		0x7f0403a5,
		0x7f0403a7,
		0x7f0403a8,
		0x7f0403a9,
		0x7f040469,
		0x7f04046b,
		0x7f04046c,
		0x7f04046e,
		0x7f040471,
	};
	public static final int[] ATTRS_h2       = new int[] {
		0x7f0402db,
		0x7f0402e2,
		0x7f040670,
		0x7f040672,
		0x7f040673,
	};
	public static final int[] ATTRS_i2       = new int[] {
		0x7f040176,
		0x7f040177,
		0x7f040186,
		0x7f0402e0,
		0x7f0402e4,
	};
	public static final int[] ATTRS_j2       = new int[] {
		0x7f04005d,
		0x7f04005e,
		0x7f04005f,
		0x7f040060,
		0x7f040064,
	};
	/**
	 * Six consecutive ids, 0x7f0403ab to 0x7f0403b0, so an entry's index is its id minus
	 * 0x7f0403ab. For example, 0x7f0403b0 sits at index 5.
	 */
	public static final int[] ATTRS_k2       = new int[] {
		0x7f0403ab,
		0x7f0403ac,
		0x7f0403ad,
		0x7f0403ae,
		0x7f0403af,
		0x7f0403b0,
	};
	public static final int[] ATTRS_l2       = new int[] {
		0x01010220,
		0x0101048c,
		0x7f0401f5,
		0x7f040532,
		0x7f040533,
		0x7f040534,
		0x7f040535,
	};
	/**
	 * 24 entries. The consecutive ids 0x010101b7 to 0x010101ba at indices 2 to 5 are also the
	 * first four entries of ATTRS_n3, where they sit at indices 0 to 3.
	 */
	public static final int[] ATTRS_t2       = new int[] {
		0x010100d4,
		0x01010106,
		0x010101b7,
		0x010101b8,
		0x010101b9,
		0x010101ba,
		0x010101e5,
		0x7f040064,
		0x7f040065,
		0x7f0401a1,
		0x7f0401ff,
		0x7f0402c1,
		0x7f0402c3,
		0x7f0402c5,
		0x7f0402c6,
		0x7f0402c9,
		0x7f0402ca,
		0x7f040461,
		0x7f0404ed,
		0x7f04050b,
		0x7f040516,
		0x7f040575,
		0x7f040576,
		0x7f040652,
	};
	/**
	 * Six entries, five of which also occur in ATTRS_Y2. 0x0101000e, 0x01010113 and 0x7f0402e9 sit
	 * at indices 0, 1 and 3 in both arrays. 0x7f04050b, however, is at index 4 here and at index 5
	 * in ATTRS_Y2.
	 */
	public static final int[] ATTRS_R2       = new int[] {
		0x0101000e,
		0x01010113,
		0x7f0400b4,
		0x7f0402e9,
		0x7f04050b,
		0x7f040516,
	};
	public static final int[] ATTRS_Y2       = new int[] {
		0x0101000e,
		0x01010113,
		0x7f0400dc,
		0x7f0402e9,
		0x7f040508,
		0x7f04050b,
		0x7f040516,
		0x7f04053a,
	};
	/**
	 * 11 entries. The last three, 0x7f0406b5 to 0x7f0406b7, are consecutive and fill indices 8 to
	 * 10.
	 */
	public static final int[] ATTRS_d3       = new int[] {
		0x0101020d,
		0x7f040064,
		0x7f0401c1,
		0x7f0401c2,
		0x7f0401c3,
		0x7f0401c4,
		0x7f040454,
		0x7f0404da,
		0x7f0406b5,
		0x7f0406b6,
		0x7f0406b7,
	};
	public static final int[] ATTRS_n3       = new int[] {
		0x010101b7,
		0x010101b8,
		0x010101b9,
		0x010101ba,
		0x7f0402f5,
		0x7f040305,
		0x7f040306,
		0x7f04030d,
		0x7f04030e,
		0x7f040313,
	};
	public static final int[] ATTRS_y3       = new int[] {
		0x010101e5,
		0x7f0400c3,
		0x7f0400de,
		0x7f0400e0,
		0x7f0400e1,
		0x7f0400e2,
		0x7f0400e3,
		0x7f0404ed,
		0x7f04050b,
		0x7f040516,
		0x7f04056a,
		0x7f040575,
		0x7f040576,
	};
	public static final int[] ATTRS_J3       = new int[] {
		0x01010107,
		0x7f0400ac,
		0x7f0400ae,
		0x7f0400b0,
		0x7f0400b1,
		0x7f0400b7,
		0x7f0400d4,
		0x7f0400e5,
		0x7f040219,
		0x7f040220,
		0x7f04068f,
	};
	public static final int[] ATTRS_U3       = new int[] {
		0x7f04056b,
		0x7f04056c,
	};
	public static final int[] ATTRS_V3       = new int[] {
		0x7f0401dc,
		0x7f0401de,
		0x7f0401df,
		0x7f0401e1,
		0x7f040322,
	};
	/**
	 * Exactly the pair 0x7f04050b and 0x7f040516, at indices 0 and 1. In larger arrays holding the
	 * same pair their indices differ, such as 22 and 23 in ATTRS_I or 37 and 38 in ATTRS_j0.
	 */
	public static final int[] ATTRS_d4       = new int[] {
		0x7f04050b,
		0x7f040516,
	};
	public static final int[] ATTRS_g4       = new int[] {
		0x7f0401bd,
		0x7f040574,
	};
	public static final int[] ATTRS_j4       = new int[] {
		0x7f040623,
		0x7f040624,
		0x7f040625,
		0x7f040626,
		0x7f040665,
		0x7f040666,
		0x7f040667,
	};
	public static final int[] ATTRS_B4       = new int[] {
		0x7f040064,
		0x7f040112,
		0x7f040317,
	};
	public static final int[] ATTRS_C4       = new int[] {
		0x7f04038d,
		0x7f04038f,
		0x7f04044d,
		0x7f040581,
		0x7f04063d,
	};
	/**
	 * 12 entries. Unlike the other arrays that hold 0x7f04050b, it ends with that id at index 11
	 * and has no 0x7f040516.
	 */
	public static final int[] ATTRS_I4       = new int[] {
		0x01010155,
		0x01010159,
		0x010101a5,
		0x7f040227,
		0x7f040228,
		0x7f040229,
		0x7f04022a,
		0x7f04022b,
		0x7f04022f,
		0x7f04023d,
		0x7f0403a6,
		0x7f04050b,
	};
	public static final int[] ATTRS_J4       = new int[] {
		0x7f040027,
		0x7f040064,
		0x7f0401ff,
		0x7f0402bc,
		0x7f0402bd,
		0x7f0402c4,
		0x7f0402f3,
		0x7f0402f4,
		0x7f0402f6,
		0x7f0402f9,
		0x7f0402fb,
		0x7f0402fc,
		0x7f040302,
		0x7f040303,
		0x7f040304,
		0x7f040310,
		0x7f040311,
		0x7f040312,
		0x7f040313,
		0x7f04031b,
		0x7f04031c,
		0x7f04031f,
		0x7f0403f0,
		0x7f040402,
	};
	public static final int[] ATTRS_K4       = new int[] {
		0x7f04011e,
		0x7f04018f,
		0x7f040226,
		0x7f04022d,
		0x7f040230,
		0x7f040231,
		0x7f0402a8,
		0x7f0402a9,
		0x7f040300,
		0x7f04030c,
		0x7f040404,
		0x7f040469,
		0x7f04046e,
		0x7f040471,
		0x7f0404fb,
		0x7f04050b,
		0x7f040516,
		0x7f04057e,
	};
	/**
	 * 38 entries, indices 0 to 37. The consecutive run 0x7f040304 to 0x7f04030b fills indices 17
	 * to 24, and the shared pair 0x7f04050b and 0x7f040516 sits at 30 and 31.
	 */
	public static final int[] ATTRS_L4       = new int[] {
		0x010100b3,
		0x010100d4,
		0x010100dd,
		0x0101011f,
		0x7f040090,
		0x7f0401de,
		0x7f0401df,
		0x7f0401f3,
		0x7f0401ff,
		0x7f040211,
		0x7f0402a8,
		0x7f0402f4,
		0x7f0402f7,
		0x7f0402fa,
		0x7f0402fb,
		0x7f0402fc,
		0x7f0402ff,
		0x7f040304,
		0x7f040305,
		0x7f040306,
		0x7f040307,
		0x7f040308,
		0x7f040309,
		0x7f04030a,
		0x7f04030b,
		0x7f04030f,
		0x7f040311,
		0x7f040313,
		0x7f040314,
		0x7f040402,
		0x7f04050b,
		0x7f040516,
		0x7f040564,
		0x7f04057a,
		0x7f04057b,
		0x7f04057c,
		0x7f04057d,
		0x7f04065b,
	};
	public static final int[] ATTRS_M4       = new int[] {
		0x7f0403cb,
	};
	public static final int[] ATTRS_O4       = new int[] {
		0x7f04040c,
		0x7f040692,
	};
	/**
	 * Single-entry arrays such as this one and ATTRS_Q4 accept only index 0. Any other index
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] ATTRS_P4       = new int[] {
		0x7f0402eb,
	};
	public static final int[] ATTRS_Q4       = new int[] {
		0x7f040084,
	};
	public static final int[] ATTRS_S4       = new int[] {
		0x01010034,
		0x0101011f,
		0x0101014f,
		0x01010150,
		0x7f040064,
		0x7f0401c6,
		0x7f0401c8,
		0x7f0401ff,
		0x7f040291,
		0x7f0402b1,
		0x7f040372,
		0x7f040373,
		0x7f04044d,
		0x7f040575,
		0x7f040576,
		0x7f040600,
		0x7f04063b,
	};
	/**
	 * 29 entries. Seven 0x0101-prefixed ids fill indices 0 to 6, and its first entry matches the
	 * first entry of ATTRS_S4 and ATTRS_p7.
	 */
	public static final int[] ATTRS_T4       = new int[] {
		0x01010034,
		0x010100da,
		0x0101011f,
		0x0101014f,
		0x01010150,
		0x01010220,
		0x01010264,
		0x7f04003c,
		0x7f04003d,
		0x7f04004e,
		0x7f04005a,
		0x7f040064,
		0x7f040114,
		0x7f04016d,
		0x7f0401c7,
		0x7f040297,
		0x7f0402a8,
		0x7f0402b1,
		0x7f0402cc,
		0x7f040328,
		0x7f0404d6,
		0x7f0404d7,
		0x7f0404fc,
		0x7f0404fd,
		0x7f0404fe,
		0x7f04057f,
		0x7f04058d,
		0x7f04068e,
		0x7f04069c,
	};
	/**
	 * Ten entries from 0x7f04019c to 0x7f0401a6, leaving out 0x7f0401a1. An entry's index equals
	 * its id minus 0x7f04019c only up to index 4 (0x7f0401a0). From 0x7f0401a2 at index 5 onward,
	 * the index is one less than that difference.
	 */
	public static final int[] ATTRS_U4       = new int[] {
		0x7f04019c,
		0x7f04019d,
		0x7f04019e,
		0x7f04019f,
		0x7f0401a0,
		0x7f0401a2,
		0x7f0401a3,
		0x7f0401a4,
		0x7f0401a5,
		0x7f0401a6,
	};
	/**
	 * 11 entries. The consecutive ids 0x7f040190 to 0x7f040196 fill indices 0 to 6, followed by
	 * the pair 0x7f04050b and 0x7f040516 at 7 and 8, then 0x7f040575 and 0x7f040576 at 9 and 10.
	 */
	public static final int[] ATTRS_f5       = new int[] {
		0x7f040190,
		0x7f040191,
		0x7f040192,
		0x7f040193,
		0x7f040194,
		0x7f040195,
		0x7f040196,
		0x7f04050b,
		0x7f040516,
		0x7f040575,
		0x7f040576,
	};
	public static final int[] ATTRS_p5       = new int[] {
		0x0101011f,
		0x01010120,
		0x01010440,
		0x7f040064,
		0x7f04007e,
		0x7f04019b,
		0x7f04050b,
		0x7f040516,
	};
	public static final int[] ATTRS_w5       = new int[] {
		0x7f040545,
		0x7f040546,
		0x7f040547,
	};
	public static final int[] ATTRS_x5       = new int[] {
		0x0101011f,
		0x7f040025,
		0x7f040041,
		0x7f040061,
		0x7f040064,
		0x7f040065,
		0x7f0401ff,
		0x7f0403e5,
		0x7f04050b,
		0x7f040516,
	};
	public static final int[] ATTRS_I5       = new int[] {
		0x7f0406aa,
	};
	public static final int[] ATTRS_K5       = new int[] {
		0x7f04068f,
	};
	public static final int[] ATTRS_L5       = new int[] {
		0x01010002,
		0x010100f2,
		0x0101014f,
	};
	/**
	 * 27 entries. 0x7f04059b through 0x7f0405b0 run without gaps at indices 0 to 21. Then
	 * 0x7f0405b2, 0x7f0405b3 and 0x7f0405b5 to 0x7f0405b7 fill indices 22 to 26, so 0x7f0405b1 and
	 * 0x7f0405b4 are absent.
	 */
	public static final int[] ATTRS_M5       = new int[] {
		0x7f04059b,
		0x7f04059c,
		0x7f04059d,
		0x7f04059e,
		0x7f04059f,
		0x7f0405a0,
		0x7f0405a1,
		0x7f0405a2,
		0x7f0405a3,
		0x7f0405a4,
		0x7f0405a5,
		0x7f0405a6,
		0x7f0405a7,
		0x7f0405a8,
		0x7f0405a9,
		0x7f0405aa,
		0x7f0405ab,
		0x7f0405ac,
		0x7f0405ad,
		0x7f0405ae,
		0x7f0405af,
		0x7f0405b0,
		0x7f0405b2,
		0x7f0405b3,
		0x7f0405b5,
		0x7f0405b6,
		0x7f0405b7,
	};
	public static final int[] ATTRS_N5       = new int[] {
		0x7f040609,
	};
	/**
	 * 75 entries, indices 0 to 74, the largest array in the class. Seven 0x0101-prefixed ids fill
	 * indices 0 to 6, and the eleven consecutive ids 0x7f040096 to 0x7f0400a0 fill indices 7 to
	 * 17.
	 */
	public static final int[] ATTRS_P5       = new int[] {
		0x0101000e,
		0x0101009a,
		0x0101011f,
		0x0101013f,
		0x01010150,
		0x01010157,
		0x0101015a,
		0x7f040096,
		0x7f040097,
		0x7f040098,
		0x7f040099,
		0x7f04009a,
		0x7f04009b,
		0x7f04009c,
		0x7f04009d,
		0x7f04009e,
		0x7f04009f,
		0x7f0400a0,
		0x7f0401a7,
		0x7f0401a8,
		0x7f0401a9,
		0x7f0401aa,
		0x7f0401ab,
		0x7f0401ac,
		0x7f0401b0,
		0x7f0401b1,
		0x7f040209,
		0x7f04020a,
		0x7f04020b,
		0x7f04020c,
		0x7f04020d,
		0x7f04020e,
		0x7f04020f,
		0x7f040210,
		0x7f04021a,
		0x7f04021b,
		0x7f04021c,
		0x7f04021d,
		0x7f04021e,
		0x7f04021f,
		0x7f040221,
		0x7f040222,
		0x7f04022c,
		0x7f0402ab,
		0x7f0402ac,
		0x7f0402ad,
		0x7f0402ae,
		0x7f0402b4,
		0x7f0402b5,
		0x7f0402b6,
		0x7f0402b7,
		0x7f0402b8,
		0x7f040475,
		0x7f040476,
		0x7f040477,
		0x7f040478,
		0x7f040479,
		0x7f0404b2,
		0x7f0404b3,
		0x7f0404b4,
		0x7f0404cb,
		0x7f0404cc,
		0x7f0404cd,
		0x7f04050b,
		0x7f040516,
		0x7f04055d,
		0x7f04055e,
		0x7f04055f,
		0x7f040560,
		0x7f040561,
		0x7f040562,
		0x7f040563,
		0x7f04058a,
		0x7f04058b,
		0x7f04058c,
	};
	/**
	 * Nine entries. The seven 0x0101-prefixed ids at indices 0 to 6 come before 0x7f040064 and
	 * 0x7f040528 at indices 7 and 8, matching the ascending order kept in every array above.
	 */
	public static final int[] ATTRS_p7       = new int[] {
		0x01010034,
		0x01010098,
		0x010100d5,
		0x010100f6,
		0x0101013f,
		0x01010140,
		0x0101014f,
		0x7f040064,
		0x7f040528,
	};
}
