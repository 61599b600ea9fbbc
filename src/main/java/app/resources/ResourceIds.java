/*
 * Holds two kinds of fixed integer tables and no behaviour: 338 int constants whose values run
 * only from 0 to 66, and 135 int arrays of much larger values. The JVM fills the arrays once, when
 * it first initializes the class. Most come from inline initializers and fourteen from the static
 * block at the end, which runs after the inline ones because static initialization follows textual
 * order. No field is read anywhere in the class, so nothing here ties a constant to a particular
 * array. The class is final and declares no constructor, so Java supplies a public no-argument
 * one, though every field is static.
 */
package app.resources;

/**
 * Attribute id sets for styled attributes and the indices into them.
 */
public final class ResourceIds {
    /**
     * Every one of these ints is a compile-time constant, so javac copies its value into each
     * class that names it; changing a value here reaches an already compiled caller only after
     * that caller is rebuilt. Values repeat freely: 8 is held by resIdA0, resIdM and resIdc0
     * alike.
     */
    public static final int resIdA0 = 8;
    public static final int resIdA1 = 2;
    public static final int resIdA2 = 12;
    public static final int resIdA3 = 11;
    public static final int resIdA5 = 3;
    /**
     * Holds the same 12 as resIdA2. Equal constants cannot be told apart by value, so using both
     * as case labels in one switch is a compile error, and any lookup keyed on the value treats
     * them as one.
     */
    public static final int resIdA6 = 12;
    /**
     * Read as a position, 47 fits only an array of at least 48 elements. Among the arrays below,
     * resIdC, resIdE6, resIdsa2, resIdsb2, resIdsd2 and resIdsZ2 are that long, while resIdsr0 (42
     * elements) and resIdsT4 (35) are not, so position 47 there would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int resIdA7 = 47;
    public static final int resIdB0 = 9;
    public static final int resIdB1 = 3;
    public static final int resIdB2 = 15;
    public static final int resIdB3 = 12;
    public static final int resIdB5 = 4;
    public static final int resIdB6 = 14;
    public static final int resIdB7 = 48;
    /**
     * resIdA0 through resIdZ0 rise by one in name order, from 8 to 33, so this 10 is third in that
     * run; a value can be worked out from the letter, for example resIdF0 = 8 + 5 = 13.
     */
    public static final int resIdC0 = 10;
    public static final int resIdC1 = 4;
    public static final int resIdC2 = 16;
    public static final int resIdC3 = 13;
    public static final int resIdC4 = 0;
    public static final int resIdC5 = 5;
    public static final int resIdC7 = 49;
    public static final int resIdD0 = 11;
    public static final int resIdD1 = 5;
    public static final int resIdD3 = 14;
    public static final int resIdD4 = 1;
    public static final int resIdD5 = 6;
    public static final int resIdD6 = 0;
    public static final int resIdD7 = 50;
    /**
     * Zero is the first position of any non-empty array and is held by many constants, among them
     * resIdC4, resIdD6 and resIdF6. It is still out of range for the empty Border array. resIdE
     * through resIdP count from 0 to 11 by letter, so resIdK is 6.
     */
    public static final int resIdE = 0;
    public static final int resIdE0 = 12;
    public static final int resIdE1 = 6;
    public static final int resIdE2 = 0;
    public static final int resIdE3 = 15;
    public static final int resIdE4 = 2;
    public static final int resIdE5 = 7;
    public static final int resIdE7 = 51;
    public static final int resIdF = 1;
    public static final int resIdF0 = 13;
    public static final int resIdF1 = 7;
    public static final int resIdF3 = 16;
    public static final int resIdF4 = 3;
    public static final int resIdF6 = 0;
    public static final int resIdF7 = 52;
    public static final int resIdG = 2;
    public static final int resIdG0 = 14;
    public static final int resIdG1 = 8;
    public static final int resIdG2 = 0;
    public static final int resIdG3 = 19;
    public static final int resIdG4 = 4;
    public static final int resIdG6 = 1;
    public static final int resIdG7 = 53;
    public static final int resIdH = 3;
    public static final int resIdH0 = 15;
    public static final int resIdH1 = 9;
    public static final int resIdH2 = 1;
    public static final int resIdH3 = 20;
    public static final int resIdH6 = 2;
    public static final int resIdH7 = 54;
    public static final int resIdI = 4;
    public static final int resIdI0 = 16;
    public static final int resIdI1 = 10;
    public static final int resIdI6 = 3;
    public static final int resIdI7 = 55;
    public static final int resIdJ = 5;
    public static final int resIdJ0 = 17;
    public static final int resIdJ1 = 11;
    public static final int resIdJ3 = 0;
    public static final int resIdJ6 = 4;
    public static final int resIdJ7 = 56;
    public static final int resIdK = 6;
    public static final int resIdK0 = 18;
    public static final int resIdK1 = 12;
    public static final int resIdK3 = 1;
    public static final int resIdK6 = 5;
    /**
     * Among names ending in 7, values rise by one from resIda7 (21) through resIdJ7 (56), then
     * jump by three to this 59 and continue by one up to resIdR7 (66); resIdT7, resIdU7 and
     * resIdV7 hold 0, 1 and 2.
     */
    public static final int resIdK7 = 59;
    public static final int resIdL = 7;
    public static final int resIdL0 = 19;
    public static final int resIdL1 = 13;
    public static final int resIdL2 = 0;
    public static final int resIdL3 = 2;
    public static final int resIdL6 = 6;
    public static final int resIdL7 = 60;
    public static final int resIdM = 8;
    public static final int resIdM0 = 20;
    public static final int resIdM1 = 14;
    public static final int resIdM2 = 1;
    public static final int resIdM6 = 7;
    public static final int resIdM7 = 61;
    public static final int resIdN = 9;
    public static final int resIdN0 = 21;
    public static final int resIdN1 = 15;
    public static final int resIdN2 = 2;
    public static final int resIdN3 = 1;
    public static final int resIdN6 = 8;
    public static final int resIdN7 = 62;
    public static final int resIdO = 10;
    public static final int resIdO0 = 22;
    public static final int resIdO1 = 16;
    public static final int resIdO3 = 2;
    /**
     * resIdO5 through resIdZ5 rise from 0 to 11 in name order, while resIdA5 through resIdE5 run
     * from 3 to 7, so resIdR5 and resIdA5 share the value 3.
     */
    public static final int resIdO5 = 0;
    public static final int resIdO6 = 9;
    public static final int resIdO7 = 63;
    public static final int resIdP = 11;
    public static final int resIdP0 = 23;
    public static final int resIdP1 = 17;
    public static final int resIdP3 = 3;
    public static final int resIdP5 = 1;
    public static final int resIdP6 = 10;
    public static final int resIdP7 = 64;
    public static final int resIdQ0 = 24;
    public static final int resIdQ1 = 18;
    public static final int resIdQ3 = 4;
    public static final int resIdQ5 = 2;
    public static final int resIdQ6 = 11;
    public static final int resIdQ7 = 65;
    public static final int resIdR0 = 25;
    public static final int resIdR1 = 19;
    public static final int resIdR3 = 6;
    public static final int resIdR5 = 3;
    public static final int resIdR6 = 12;
    /**
     * 66 is the largest value among the int constants, so any array read at this position needs at
     * least 67 elements; resIdE6 has exactly 67, making 66 its last position, and resIdC is longer
     * still.
     */
    public static final int resIdR7 = 66;
    public static final int resIdS0 = 26;
    public static final int resIdS1 = 20;
    public static final int resIdS3 = 7;
    public static final int resIdS5 = 4;
    public static final int resIdS6 = 13;
    public static final int resIdT0 = 27;
    public static final int resIdT1 = 21;
    public static final int resIdT3 = 8;
    public static final int resIdT5 = 5;
    public static final int resIdT6 = 14;
    public static final int resIdT7 = 0;
    public static final int resIdU = 0;
    public static final int resIdU0 = 28;
    public static final int resIdU1 = 22;
    public static final int resIdU3 = 9;
    public static final int resIdU5 = 6;
    public static final int resIdU6 = 15;
    public static final int resIdU7 = 1;
    public static final int resIdV = 1;
    public static final int resIdV0 = 29;
    public static final int resIdV5 = 7;
    public static final int resIdV6 = 16;
    public static final int resIdV7 = 2;
    public static final int resIdW = 2;
    public static final int resIdW0 = 30;
    /**
     * resIdW1 and resIdX1 hold 0 and 1, and resIdA1 through resIdU1 carry on from 2 to 22 in name
     * order, so resIdA1 is 2 and resIdK1 is 12.
     */
    public static final int resIdW1 = 0;
    public static final int resIdW3 = 0;
    public static final int resIdW5 = 8;
    public static final int resIdW6 = 17;
    public static final int resIdX = 3;
    public static final int resIdX0 = 31;
    public static final int resIdX1 = 1;
    public static final int resIdX3 = 1;
    public static final int resIdX5 = 9;
    public static final int resIdX6 = 18;
    public static final int resIdY = 4;
    public static final int resIdY0 = 32;
    public static final int resIdY3 = 2;
    public static final int resIdY5 = 10;
    public static final int resIdY6 = 19;
    public static final int resIdZ = 5;
    public static final int resIdZ0 = 33;
    public static final int resIdZ3 = 3;
    public static final int resIdZ5 = 11;
    public static final int resIdZ6 = 20;
    /**
     * Lowercase names ending in 0 form two separate runs: resIds0 through resIdz0 hold 0 to 7, and
     * resIda0 through resIdo0 hold 6 to 20. The runs overlap, so resIda0 and resIdy0 both equal 6,
     * and resIdb0 and resIdz0 both equal 7.
     */
    public static final int resIda0 = 6;
    public static final int resIda1 = 34;
    public static final int resIda4 = 4;
    public static final int resIda5 = 0;
    public static final int resIda6 = 12;
    public static final int resIda7 = 21;
    public static final int resIdb0 = 7;
    public static final int resIdb1 = 35;
    public static final int resIdb4 = 5;
    public static final int resIdb6 = 13;
    public static final int resIdb7 = 22;
    public static final int resIdc0 = 8;
    public static final int resIdc1 = 36;
    public static final int resIdc4 = 6;
    public static final int resIdc6 = 14;
    public static final int resIdc7 = 23;
    public static final int resIdd0 = 9;
    public static final int resIdd1 = 37;
    public static final int resIdd4 = 7;
    public static final int resIdd6 = 15;
    public static final int resIdd7 = 24;
    public static final int resIde0 = 10;
    public static final int resIde1 = 39;
    public static final int resIde4 = 8;
    public static final int resIde6 = 16;
    public static final int resIde7 = 25;
    public static final int resIdf0 = 11;
    public static final int resIdf1 = 40;
    public static final int resIdf3 = 0;
    public static final int resIdf4 = 9;
    public static final int resIdf6 = 17;
    public static final int resIdf7 = 26;
    public static final int resIdg0 = 12;
    public static final int resIdg1 = 41;
    public static final int resIdg3 = 1;
    public static final int resIdg5 = 0;
    public static final int resIdg6 = 18;
    public static final int resIdg7 = 27;
    public static final int resIdh0 = 13;
    public static final int resIdh3 = 2;
    public static final int resIdh6 = 19;
    public static final int resIdh7 = 28;
    public static final int resIdi0 = 14;
    public static final int resIdi1 = 0;
    public static final int resIdi3 = 3;
    public static final int resIdi4 = 0;
    public static final int resIdi6 = 20;
    public static final int resIdi7 = 29;
    public static final int resIdj0 = 15;
    public static final int resIdj1 = 1;
    public static final int resIdj4 = 1;
    public static final int resIdj5 = 0;
    public static final int resIdj6 = 21;
    public static final int resIdj7 = 30;
    public static final int resIdk0 = 16;
    public static final int resIdk1 = 2;
    public static final int resIdk4 = 2;
    public static final int resIdk5 = 1;
    public static final int resIdk6 = 22;
    public static final int resIdk7 = 31;
    public static final int resIdl = 0;
    public static final int resIdl0 = 17;
    public static final int resIdl1 = 3;
    public static final int resIdl2 = 0;
    public static final int resIdl3 = 0;
    public static final int resIdl5 = 2;
    public static final int resIdl6 = 23;
    public static final int resIdl7 = 32;
    public static final int resIdm = 1;
    public static final int resIdm0 = 18;
    public static final int resIdm1 = 4;
    public static final int resIdm2 = 1;
    public static final int resIdm3 = 1;
    public static final int resIdm5 = 3;
    public static final int resIdm6 = 24;
    public static final int resIdm7 = 33;
    public static final int resIdn = 2;
    public static final int resIdn0 = 19;
    public static final int resIdn1 = 5;
    public static final int resIdn3 = 2;
    public static final int resIdn4 = 0;
    public static final int resIdn5 = 4;
    public static final int resIdn6 = 25;
    public static final int resIdn7 = 34;
    public static final int resIdo = 3;
    public static final int resIdo0 = 20;
    public static final int resIdo1 = 6;
    /**
     * resIdo2 through resIdz2 count from 0 to 11 in name order, so resIdu2 is 6.
     */
    public static final int resIdo2 = 0;
    public static final int resIdo4 = 1;
    public static final int resIdo5 = 5;
    public static final int resIdo7 = 35;
    public static final int resIdp = 4;
    public static final int resIdp2 = 1;
    /**
     * resIdp3 through resIdz3 count from 0 to 10, one step per letter, so resIdt3 is 4.
     */
    public static final int resIdp3 = 0;
    public static final int resIdp5 = 6;
    /**
     * resIdp6 through resIdz6 hold 0 to 10 and resIda6 through resIdn6 hold 12 to 25, each rising
     * by one in name order; uppercase resIdG6 through resIdZ6 form a third run from 1 to 20.
     */
    public static final int resIdp6 = 0;
    public static final int resIdp7 = 36;
    public static final int resIdq = 5;
    public static final int resIdq2 = 2;
    public static final int resIdq3 = 1;
    public static final int resIdq4 = 0;
    public static final int resIdq5 = 7;
    public static final int resIdq6 = 1;
    public static final int resIdq7 = 37;
    public static final int resIdr = 6;
    public static final int resIdr1 = 0;
    public static final int resIdr2 = 3;
    public static final int resIdr3 = 2;
    public static final int resIdr4 = 1;
    public static final int resIdr5 = 8;
    public static final int resIdr6 = 2;
    public static final int resIdr7 = 38;
    public static final int resIds = 7;
    public static final int resIds0 = 0;
    public static final int resIds1 = 1;
    public static final int resIds2 = 4;
    public static final int resIds3 = 3;
    public static final int resIds5 = 9;
    public static final int resIds6 = 3;
    public static final int resIds7 = 39;
    public static final int resIdt0 = 1;
    public static final int resIdt2 = 5;
    public static final int resIdt3 = 4;
    public static final int resIdt4 = 0;
    public static final int resIdt6 = 4;
    public static final int resIdt7 = 40;
    public static final int resIdu0 = 2;
    public static final int resIdu1 = 0;
    public static final int resIdu2 = 6;
    public static final int resIdu3 = 5;
    public static final int resIdu4 = 1;
    public static final int resIdu6 = 5;
    public static final int resIdu7 = 41;
    public static final int resIdv = 0;
    public static final int resIdv0 = 3;
    public static final int resIdv1 = 1;
    public static final int resIdv2 = 7;
    public static final int resIdv3 = 6;
    public static final int resIdv4 = 2;
    public static final int resIdv6 = 6;
    public static final int resIdv7 = 42;
    public static final int resIdw = 1;
    public static final int resIdw0 = 4;
    public static final int resIdw1 = 2;
    public static final int resIdw2 = 8;
    public static final int resIdw3 = 7;
    public static final int resIdw6 = 7;
    public static final int resIdw7 = 43;
    public static final int resIdx = 2;
    public static final int resIdx0 = 5;
    public static final int resIdx2 = 9;
    public static final int resIdx3 = 8;
    public static final int resIdx4 = 0;
    public static final int resIdx5 = 0;
    public static final int resIdx6 = 8;
    public static final int resIdx7 = 44;
    public static final int resIdy0 = 6;
    public static final int resIdy1 = 0;
    public static final int resIdy2 = 10;
    public static final int resIdy3 = 9;
    public static final int resIdy4 = 1;
    public static final int resIdy5 = 1;
    public static final int resIdy6 = 9;
    public static final int resIdy7 = 45;
    public static final int resIdz0 = 7;
    public static final int resIdz1 = 1;
    public static final int resIdz2 = 11;
    public static final int resIdz3 = 10;
    public static final int resIdz4 = 2;
    public static final int resIdz5 = 2;
    public static final int resIdz6 = 10;
    public static final int resIdz7 = 46;
    /**
     * Arrays begin here. final fixes each array reference, not its elements, so a write to any
     * element is seen by every reader of the field. resIdsA has 7 elements, valid positions 0 to
     * 6, and its values rise from 16842804 to 16843667.
     */
    public static final int[] resIdsA = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Its first value, 16842804, also opens resIdsA, resIdsr0, resIdsw4, resIdsX7 and resIdsS7.
     * The four values at positions 12 to 15 of TextAppearance sit here at positions 16, 17, 20 and
     * 21, so one value is reached through different positions in different arrays; 2130969728 is
     * TextAppearance[14] but resIdsB[20].
     */
    public static final int[] resIdsB = new int[]{16842804, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130968987, 2130968988, 2130968989, 2130968990, 2130968992, 2130968993, 2130968994, 2130968995, 2130969010, 2130969063, 2130969096, 2130969105, 2130969221, 2130969310, 2130969728, 2130969784};
    /**
     * Holds more than 100 elements, so every int constant above, the largest being 66, is a valid
     * position in it. Only its first two values lie below 16843000.
     */
    public static final int[] resIdC = new int[]{16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968617, 2130968623, 2130968624, 2130968625, 2130968626, 2130968651, 2130968713, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968742, 2130968743, 2130968769, 2130968779, 2130968838, 2130968839, 2130968841, 2130968843, 2130968844, 2130968845, 2130968846, 2130968863, 2130968865, 2130968877, 2130968909, 2130968960, 2130968961, 2130968962, 2130968970, 2130968975, 2130968999, 2130969000, 2130969003, 2130969004, 2130969005, 2130969136, 2130969158, 2130969313, 2130969314, 2130969315, 2130969316, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969467, 2130969468, 2130969469, 2130969512, 2130969514, 2130969530, 2130969532, 2130969533, 2130969534, 2130969577, 2130969578, 2130969579, 2130969580, 2130969640, 2130969641, 2130969692, 2130969751, 2130969753, 2130969754, 2130969755, 2130969757, 2130969758, 2130969759, 2130969760, 2130969772, 2130969773, 2130969869, 2130969870, 2130969872, 2130969873, 2130969929, 2130969943, 2130969944, 2130969945, 2130969946, 2130969947, 2130969948, 2130969949, 2130969950, 2130969951, 2130969952};
    /**
     * Twelve values, all at or above 2130968660, so positions 0 to 11 are valid.
     */
    public static final int[] resIdD = new int[]{2130968660, 2130968672, 2130968673, 2130968675, 2130968676, 2130968677, 2130969138, 2130969139, 2130969376, 2130969448, 2130969927, 2130969928};
    /**
     * Has exactly 67 elements, so its last position is 66, the same number as resIdR7. Position 3
     * holds 16843071, the only value of resIdsc.
     */
    public static final int[] resIdE6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969032, 2130969122, 2130969123, 2130969124, 2130969125, 2130969132, 2130969133, 2130969134, 2130969135, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969499, 2130969500, 2130969501, 2130969515, 2130969516, 2130969517, 2130969584, 2130969587, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969685, 2130969686, 2130969687};
    /**
     * The seven values of resIdsT2 appear here in the same order at positions 13 to 19, so
     * resIdsT2[k] equals resIdT[k + 13]; for k = 3 both give 2130969460.
     */
    public static final int[] resIdT = new int[]{16843039, 16843040, 16843840, 2130968670, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968705, 2130968706, 2130968707, 2130969114, 2130969333, 2130969334, 2130969335, 2130969460, 2130969462, 2130969463, 2130969466, 2130969584, 2130969587};
    /**
     * Five of its values, from 2130968900 to 2130968906, also appear in resIdst5, which holds all
     * seven values in that range; 2130968903 is position 10 here and position 3 there.
     */
    public static final int[] resIdsq0 = new int[]{16843071, 16843072, 2130968746, 2130968747, 2130968748, 2130968750, 2130968751, 2130968752, 2130968900, 2130968901, 2130968903, 2130968904, 2130968906};
    public static final int[] resIdst = new int[]{2130969662, 2130969663, 2130969665, 2130969666};
    /**
     * A single element, so only position 0 is valid and any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] resIdsp0 = new int[]{2130968629};
    /**
     * Shares 2130969581 and 2130969613 with resIdsI3, found at positions 4 and 6 here but at
     * positions 1 and 2 there.
     */
    public static final int[] resIdsh1 = new int[]{2130968771, 2130968791, 2130968792, 2130968793, 2130969581, 2130969612, 2130969613};
    public static final int[] resIdsp1 = new int[]{2130969170, 2130969172, 2130969174};
    public static final int[] resIdsq1 = new int[]{2130968814, 2130968817};
    /**
     * Its middle value, 2130969364, is the only element of resIdsZ4.
     */
    public static final int[] resIdst1 = new int[]{2130968815, 2130969364, 2130969582};
    /**
     * The arrays from here through activityNavigator carry word names but are stored and built
     * exactly like the resIds arrays around them. 16842994 opens this array and is also position 1
     * of both ViewStubCompat and activityNavigator.
     */
    public static final int[] AlertDialog = new int[]{16842994, 2130968739, 2130968740, 2130969317, 2130969318, 2130969430, 2130969602, 2130969611};
    /**
     * Its single value, 16842931, also opens resIdsf2, resIdsb3 and resIdsT4.
     */
    public static final int[] BitmapPalette = new int[]{16842931};
    /**
     * Has length 0 and is distinct from null: it can be iterated and its length read, but any
     * indexed read, position 0 included, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] Border = new int[0];
    /**
     * 2130968744 at position 2 is also the first value of resIdsh4 and resIdsm4.
     */
    public static final int[] CompoundButton = new int[]{16843015, 2130968737, 2130968744, 2130968745};
    public static final int[] LinearLayoutCompat = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968965, 2130968973, 2130969385, 2130969597};
    /**
     * Twelve elements; its first value, 16842948, is the only element of resIdsd8 and is position
     * 1 of LinearLayoutCompat.
     */
    public static final int[] RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969227, 2130969546, 2130969638, 2130969649};
    /**
     * Sixteen elements: twelve values below 16844200 followed by four, from 2130969096 upward,
     * that all reappear in resIdsB.
     */
    public static final int[] TextAppearance = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969096, 2130969105, 2130969728, 2130969784};
    /**
     * All three values occur in resIdso3, at positions 0, 6 and 7 there; resIdsk shares only the
     * first, while resIdsn2 and resIdsw5 share only the last two.
     */
    public static final int[] ViewBackgroundHelper = new int[]{16842964, 2130968670, 2130968671};
    public static final int[] ViewStubCompat = new int[]{16842960, 16842994, 16842995};
    public static final int[] activityNavigator = new int[]{16842754, 16842994, 16843087};
    /**
     * Its lone value 16843071 is also the first element of resIdsq0 and position 3 of resIdE6.
     */
    public static final int[] resIdsc = new int[]{16843071};
    public static final int[] resIdse = new int[]{2130968659, 2130968666, 2130968825, 2130969121, 2130969684, 2130969831};
    public static final int[] resIdsf = new int[]{2130969030, 2130969175};
    public static final int[] resIdsQ = new int[]{16843065, 2130969126, 2130969169, 2130969391, 2130969591, 2130969593, 2130969882, 2130969885, 2130969887};
    /**
     * Positions 2 to 6 hold consecutive values, so resIdsR[p] = 2130969046 + p there; p = 2 gives
     * 2130969048.
     */
    public static final int[] resIdsR = new int[]{2130968670, 2130969006, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969129, 2130969440, 2130969460, 2130969462, 2130969463};
    public static final int[] resIdsS = new int[]{16843072, 2130969186};
    /**
     * Forty-two elements, positions 0 to 41; any int constant above 41, such as resIdA7 (47),
     * falls outside it.
     */
    public static final int[] resIdsr0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968772, 2130968773, 2130968777, 2130968778, 2130968780, 2130968781, 2130968782, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968795, 2130968796, 2130968797, 2130968799, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130969020, 2130969127, 2130969143, 2130969149, 2130969548, 2130969584, 2130969587, 2130969598, 2130969774, 2130969790};
    public static final int[] resIdsx1 = new int[]{2130968829, 2130968830, 2130968831, 2130968907, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969047, 2130969107, 2130969380, 2130969567, 2130969569, 2130969669, 2130969818, 2130969820, 2130969821, 2130969828, 2130969868};
    public static final int[] resIdsV1 = new int[]{2130969232, 2130969233};
    public static final int[] resIdsY1 = new int[]{16843173, 16843551, 16844359, 2130968630, 2130969217};
    /**
     * resIdsa2, resIdsb2, resIdsd2 and resIdsZ2 all start with 16842948 and share a long run of
     * consecutive values from 2130969234 upward, but their lengths and members differ, so one
     * position can pick different values, or none, across them.
     */
    public static final int[] resIdsa2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968636, 2130968683, 2130968684, 2130968685, 2130968765, 2130968889, 2130968890, 2130968986, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969117, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969281, 2130969282, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969295, 2130969306, 2130969424, 2130969425, 2130969475, 2130969498, 2130969506, 2130969524, 2130969525, 2130969526, 2130969890, 2130969892, 2130969894, 2130969934};
    public static final int[] resIdsb2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968683, 2130968684, 2130968685, 2130968765, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968886, 2130968889, 2130968890, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969117, 2130969225, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969281, 2130969282, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969295, 2130969300, 2130969306};
    public static final int[] resIdsc2 = new int[]{2130968892, 2130969502};
    public static final int[] resIdsd2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968636, 2130968683, 2130968684, 2130968685, 2130968765, 2130968885, 2130968889, 2130968890, 2130968958, 2130968986, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969117, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969276, 2130969277, 2130969278, 2130969279, 2130969281, 2130969282, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969295, 2130969306, 2130969424, 2130969425, 2130969475, 2130969498, 2130969506, 2130969526, 2130969892, 2130969894};
    public static final int[] resIdse2 = new int[]{2130969216, 2130969667};
    public static final int[] resIdsf2 = new int[]{16842931, 2130969229, 2130969230, 2130969231, 2130969280, 2130969293, 2130969294};
    public static final int[] resIdsg2 = new int[]{2130968649, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968940, 2130968941, 2130968942, 2130969388};
    public static final int[] resIdsh2 = new int[]{2130968647, 2130968648, 2130968679, 2130968837, 2130968991, 2130969113, 2130969639, 2130969798};
    public static final int[] resIdsi2 = new int[]{2130969006};
    public static final int[] resIdsj2 = new int[]{2130968828, 2130969006, 2130969041, 2130969127, 2130969598, 2130969606};
    /**
     * resIdsD2 holds only this array's first value, so resIdsD2[0] equals resIdsk2[0].
     */
    public static final int[] resIdsk2 = new int[]{2130968697, 2130968698};
    public static final int[] resIdsn2 = new int[]{16842766, 2130968670, 2130968671, 2130968712, 2130969006, 2130969020, 2130969053, 2130969054, 2130969127, 2130969140, 2130969378, 2130969519, 2130969548, 2130969584, 2130969587, 2130969598, 2130969919};
    public static final int[] resIdsD2 = new int[]{2130968697};
    public static final int[] resIdsF2 = new int[]{2130969204, 2130969311};
    public static final int[] resIdsI2 = new int[]{2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103};
    public static final int[] resIdsJ2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969095, 2130969104, 2130969105, 2130969106, 2130969899};
    public static final int[] resIdsK2 = new int[]{16843017, 16843264, 2130969108};
    /**
     * resIdsP2 is this array without its middle value, so resIdsP2[1] equals resIdsO2[2], both
     * 16842961.
     */
    public static final int[] resIdsO2 = new int[]{16842755, 16842960, 16842961};
    public static final int[] resIdsP2 = new int[]{16842755, 16842961};
    public static final int[] resIdsQ2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] resIdsR2 = new int[]{16843173, 16844052};
    public static final int[] resIdsS2 = new int[]{2130968633, 2130968709, 2130968730, 2130968908, 2130968930, 2130969159, 2130969160, 2130969161, 2130969162, 2130969458, 2130969562, 2130969563, 2130969564, 2130969936};
    public static final int[] resIdsT2 = new int[]{2130969333, 2130969334, 2130969335, 2130969460, 2130969462, 2130969463, 2130969466};
    /**
     * All twelve values of resIdsY7 appear here too; resIdsY7 lacks 16843551, so its positions 0
     * to 10 map to positions 1 to 11 here, and its last value 2130969890 sits at position 16.
     */
    public static final int[] resIdsU2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968932, 2130969112, 2130969424, 2130969426, 2130969890, 2130969892, 2130969894};
    /**
     * resIdsV2 and resIdsX2 each have 21 elements and agree on positions 0 to 15; after that
     * resIdsV2 holds 2130969938 to 2130969942 and resIdsX2 holds 2130969937 to 2130969941, so
     * 2130969938 is position 16 here but 17 in resIdsX2.
     */
    public static final int[] resIdsV2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968932, 2130969112, 2130969424, 2130969426, 2130969892, 2130969894, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942};
    public static final int[] resIdsW2 = new int[]{2130968932, 2130968986, 2130969112, 2130969214, 2130969426, 2130969475, 2130969477, 2130969478, 2130969479, 2130969480, 2130969614, 2130969892};
    public static final int[] resIdsX2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968932, 2130969112, 2130969424, 2130969426, 2130969892, 2130969894, 2130969937, 2130969938, 2130969939, 2130969940, 2130969941};
    public static final int[] resIdsY2 = new int[]{2130969112, 2130969426, 2130969427, 2130969428, 2130969450, 2130969452, 2130969453, 2130969896, 2130969897, 2130969898, 2130969931, 2130969932, 2130969933};
    public static final int[] resIdsZ2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968683, 2130968684, 2130968685, 2130968765, 2130968889, 2130968890, 2130969117, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969281, 2130969282, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969295, 2130969306, 2130969377, 2130969383, 2130969390, 2130969394};
    public static final int[] resIdsb3 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] resIdsc3 = new int[]{2130969164, 2130969171};
    public static final int[] resIdsd3 = new int[]{16843436, 16843437};
    public static final int[] resIdse3 = new int[]{2130968661, 2130968662, 2130968663, 2130968664};
    public static final int[] resIdsj3 = new int[]{2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341};
    public static final int[] resIdsk3 = new int[]{16843296, 2130969609, 2130969610};
    public static final int[] resIdso3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968670, 2130968671, 2130968917, 2130969006, 2130969141, 2130969144, 2130969147, 2130969148, 2130969150, 2130969152, 2130969548, 2130969584, 2130969587, 2130969671, 2130969672};
    public static final int[] resIdsI3 = new int[]{2130968770, 2130969581, 2130969613};
    public static final int[] resIdsM3 = new int[]{16843277, 2130968946, 2130968947, 2130968948, 2130968949, 2130969446, 2130969531, 2130969953, 2130969954, 2130969955};
    public static final int[] resIdsV3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969183, 2130969196, 2130969197, 2130969205, 2130969206, 2130969210};
    public static final int[] resIdsg4 = new int[]{16843237, 2130968749, 2130968772, 2130968774, 2130968775, 2130968776, 2130968777, 2130969548, 2130969584, 2130969587, 2130969664, 2130969671, 2130969672};
    /**
     * resIdsm4 is this array without its middle value, and resIdsL5 holds only the last one,
     * 2130969920, so that value is position 2 here, 1 in resIdsm4 and 0 in resIdsL5.
     */
    public static final int[] resIdsh4 = new int[]{2130968744, 2130968764, 2130969920};
    public static final int[] resIdsl4 = new int[]{2130968966, 2130968971, 2130968972, 2130968974, 2130969222};
    public static final int[] resIdsm4 = new int[]{2130968744, 2130969920};
    /**
     * These two values appear together, in the same order, inside several larger arrays such as
     * resIdT, resIdE6, resIdsr0 and resIdsT4.
     */
    public static final int[] resIdsp4 = new int[]{2130969584, 2130969587};
    /**
     * resIdss4 and resIdsw4 differ only at position 0; positions 1 and 2 hold the same 16844159
     * and 2130969310 in both.
     */
    public static final int[] resIdss4 = new int[]{16843958, 16844159, 2130969310};
    public static final int[] resIdsw4 = new int[]{16842804, 16844159, 2130969310};
    public static final int[] resIdsA4 = new int[]{2130968816, 2130969215};
    public static final int[] resIdsB4 = new int[]{2130969329, 2130969331, 2130969440, 2130969681, 2130969819};
    public static final int[] resIdsH4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] resIdsI4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968615, 2130968632, 2130968893, 2130969150, 2130969152, 2130969449, 2130969592, 2130969875};
    public static final int[] resIdsJ4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969518, 2130969674};
    /**
     * Six consecutive values, so resIdsK4[p] = 2130969395 + p for p from 0 to 5; resIdsP4 follows
     * the same pattern with 2130969724 + p for p from 0 to 2.
     */
    public static final int[] resIdsK4 = new int[]{2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400};
    public static final int[] resIdsL4 = new int[]{2130968634, 2130968636, 2130968986, 2130969423, 2130969425, 2130969475, 2130969524, 2130969525, 2130969526, 2130969892};
    public static final int[] resIdsM4 = new int[]{2130969451, 2130969454};
    public static final int[] resIdsN4 = new int[]{2130968639, 2130968931, 2130969225, 2130969401, 2130969424, 2130969599};
    public static final int[] resIdsO4 = new int[]{2130968950, 2130969226};
    public static final int[] resIdsP4 = new int[]{2130969724, 2130969725, 2130969726};
    public static final int[] resIdsQ4 = new int[]{16843093, 16843097, 16843173, 2130969332, 2130969584};
    public static final int[] resIdsR4 = new int[]{2130968670, 2130969006, 2130969181, 2130969182, 2130969188, 2130969189, 2130969193, 2130969194, 2130969195, 2130969208, 2130969209, 2130969210, 2130969220, 2130969386};
    public static final int[] resIdsS4 = new int[]{2130969120, 2130969191, 2130969387, 2130969460, 2130969466};
    /**
     * Thirty-five elements, positions 0 to 34, so int constants from 35 upward fall outside it.
     */
    public static final int[] resIdsT4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968715, 2130968971, 2130968972, 2130968997, 2130969006, 2130969120, 2130969182, 2130969185, 2130969187, 2130969188, 2130969189, 2130969190, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969207, 2130969210, 2130969211, 2130969386, 2130969584, 2130969587, 2130969675, 2130969676, 2130969677, 2130969678, 2130969876};
    public static final int[] resIdsU4 = new int[]{2130968813, 2130969722};
    public static final int[] resIdsV4 = new int[]{2130968650, 2130968982, 2130968983, 2130968984, 2130969309, 2130969373, 2130969382, 2130969429, 2130969444, 2130969456, 2130969561, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969877, 2130969878, 2130969879};
    public static final int[] resIdsW4 = new int[]{16843126, 16843465, 2130969457};
    public static final int[] resIdsX4 = new int[]{2130969661};
    public static final int[] resIdsY4 = new int[]{16842972, 16843551, 2130969268, 2130969424, 2130969934};
    public static final int[] resIdsZ4 = new int[]{2130969364};
    public static final int[] resIdse5 = new int[]{2130969176};
    public static final int[] resIdsh5 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968818, 2130968884, 2130968952, 2130969115, 2130969153, 2130969224, 2130969527, 2130969528, 2130969575, 2130969576, 2130969679, 2130969688, 2130969935};
    /**
     * Ten values with one step of two: resIdsi5[p] = 2130968912 + p for p from 0 to 4 and
     * 2130968913 + p for p from 5 to 9, so position 5 holds 2130968918.
     */
    public static final int[] resIdsi5 = new int[]{2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922};
    public static final int[] resIdst5 = new int[]{2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130969584, 2130969587, 2130969671, 2130969672};
    public static final int[] resIdsu5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969118, 2130969119, 2130969218, 2130969219, 2130969799, 2130969800, 2130969802, 2130969803, 2130969804, 2130969808, 2130969809, 2130969810, 2130969814, 2130969882, 2130969883, 2130969884, 2130969886};
    public static final int[] resIdsv5 = new int[]{2130969635, 2130969636, 2130969637};
    public static final int[] resIdsw5 = new int[]{16843039, 2130968614, 2130968637, 2130968665, 2130968670, 2130968671, 2130969006, 2130969374};
    public static final int[] resIdsF5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969513};
    public static final int[] resIdsG5 = new int[]{16842960, 2130968891};
    /**
     * Same six values, in the same order, as resIdsh, but a separate array object: == between the
     * two is false, Arrays.equals is true, and writing an element of one leaves the other
     * unchanged.
     */
    public static final int[] resIdsH5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] resIdsI5 = new int[]{16843161};
    public static final int[] resIdsJ5 = new int[]{2130968953};
    public static final int[] resIdsL5 = new int[]{2130969920};
    /**
     * Positions 0 to 21 rise by one, resIdsN5[p] = 2130969694 + p, after which the last four
     * values are 2130969717, 2130969719, 2130969720 and 2130969721.
     */
    public static final int[] resIdsN5 = new int[]{2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969717, 2130969719, 2130969720, 2130969721};
    public static final int[] resIdsC6 = new int[]{2130969779};
    /**
     * Thirty elements; its first value, 16842927, also opens LinearLayoutCompat.
     */
    public static final int[] resIdsW7 = new int[]{16842927, 16843072, 2130968738, 2130968826, 2130968827, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130969328, 2130969330, 2130969375, 2130969386, 2130969438, 2130969439, 2130969513, 2130969680, 2130969682, 2130969683, 2130969818, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969829, 2130969830};
    public static final int[] resIdsX7 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968670};
    public static final int[] resIdsY7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969890};
    public static final int[] resIdsZ7 = new int[]{16842960, 2130968657, 2130968887, 2130968888, 2130969001, 2130969226, 2130969421, 2130969475, 2130969650, 2130969891, 2130969893};
    /**
     * Its first value equals resIdsG5[1], and positions 1 to 4 rise by one, so resIdsa8[p] =
     * 2130969539 + p for those positions.
     */
    public static final int[] resIdsa8 = new int[]{2130968891, 2130969540, 2130969541, 2130969542, 2130969543};
    public static final int[] resIdsb8 = new int[]{16842752, 16842970, 2130969461, 2130969464, 2130969796};
    /**
     * These fourteen are blank finals: each gets its value in the static block below, and Java
     * rejects the class at compile time if any is left unassigned or assigned twice there.
     */
    public static final int[] resIdsa;
    public static final int[] resIdsh;
    public static final int[] resIdsi;
    public static final int[] resIdsj;
    public static final int[] resIdsk;
    public static final int[] resIdsu;
    public static final int[] resIdsy;
    public static final int[] resIdsz;
    public static final int[] resIdsb5;
    public static final int[] resIdsc5;
    public static final int[] resIdsf5;
    public static final int[] resIdsK5;
    public static final int[] resIdsS7;
    public static final int[] resIdsd8;

    static {
        // Fills resIdsa in a local array one slot at a time; the 29 writes cover every position
        // from 0 to 28 exactly once, so no slot keeps Java's default 0 and the result equals a
        // 29-value array literal.
        int[] iArr = new int[29];
        iArr[0] = 2130968659;
        iArr[1] = 2130968666;
        iArr[2] = 2130968667;
        iArr[3] = 2130968894;
        iArr[4] = 2130968895;
        iArr[5] = 2130968896;
        iArr[6] = 2130968897;
        iArr[7] = 2130968898;
        iArr[8] = 2130968899;
        iArr[9] = 2130968939;
        iArr[10] = 2130968964;
        iArr[11] = 2130968965;
        iArr[12] = 2130969006;
        iArr[13] = 2130969121;
        iArr[14] = 2130969128;
        iArr[15] = 2130969136;
        iArr[16] = 2130969137;
        iArr[17] = 2130969141;
        iArr[18] = 2130969166;
        iArr[19] = 2130969192;
        iArr[20] = 2130969328;
        iArr[21] = 2130969441;
        iArr[22] = 2130969513;
        iArr[23] = 2130969522;
        iArr[24] = 2130969523;
        iArr[25] = 2130969680;
        iArr[26] = 2130969684;
        iArr[27] = 2130969818;
        iArr[28] = 2130969831;
        // The field is set only after every slot is written; class initialization makes other
        // threads that touch this class wait until the static block finishes, so none sees the
        // local half filled.
        resIdsa = iArr;
        // Same contents as resIdsH5, held in a different array object, so changing one does not
        // change the other.
        resIdsh = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        resIdsi = new int[]{16842960, 16843161};
        // Opens with 16843161, which is also the only value of resIdsI5 and the last value of
        // resIdsi.
        resIdsj = new int[]{16843161, 16843849, 16843850, 16843851};
        resIdsk = new int[]{16842964, 16843919, 16844096, 2130969006, 2130969031, 2130969307, 2130969308, 2130969668};
        // Three consecutive values, so resIdsu[p] = 2130969302 + p for p from 0 to 2.
        resIdsu = new int[]{2130969302, 2130969303, 2130969304};
        resIdsy = new int[]{16843033, 2130969648, 2130969816, 2130969817};
        resIdsz = new int[]{16843074, 2130969811, 2130969812, 2130969813};
        resIdsb5 = new int[]{2130969392, 2130969926};
        resIdsc5 = new int[]{2130969459, 2130969465};
        resIdsf5 = new int[]{2130968704};
        // Fourteen elements; position 2 holds 16843074, which is also the first value of resIdsz.
        resIdsK5 = new int[]{16843044, 16843045, 16843074, 2130969600, 2130969642, 2130969690, 2130969691, 2130969693, 2130969805, 2130969806, 2130969807, 2130969881, 2130969888, 2130969889};
        resIdsS7 = new int[]{16842804, 2130969018, 2130969019};
        // Last of the fourteen assignments; once the block ends, class initialization is complete
        // and every array field, Border included, refers to a non-null array.
        resIdsd8 = new int[]{16842948};
    }
}
