/*
 * Holds two kinds of public constants with no methods: int fields whose values are zero-based
 * positions, and int arrays whose entries are the values those positions select. An index constant
 * has meaning only as a position, so it can address an entry only in an array longer than its
 * value. Index values restart at 0 many times, so two constants with the same number are not
 * interchangeable. Inserting, removing or reordering an array entry shifts every later position.
 */
package app.ids;

/**
 * Attribute index constants and the attribute id arrays they index into.
 */
public final class ResourceIds {
    /**
     * No index constant is tied in code to a particular array, so the rule that can be checked
     * here is range: a value v can address an array only if that array has more than v entries. A
     * value of 9 fits idListA, which has 29 entries, where position 9 reads 2130968919. Against
     * idListF, which has two entries, the same read throws ArrayIndexOutOfBoundsException.
     */
    public static final int attrValueA3 = 9;
    /**
     * A5 through D5 climb from 6 to 9, while G5 through K5 climb from 2 to 6, so A5 and K5 both
     * hold 6. O5 through X5 form another run from 0 to 9. Equal numbers in different runs must not
     * be swapped for one another.
     */
    public static final int attrValueA5 = 6;
    /**
     * A6 (19) through H6 (26) continue the lowercase run that starts at h6 (0) and ends at z6
     * (18). Together they give every value from 0 to 26 with no gap, so an array read with all of
     * them needs at least 27 entries. idListg6 holds exactly 27.
     */
    public static final int attrValueA6 = 19;
    /**
     * A7 (27) through Z7 (52) carry on from lowercase a7 (1) through z7 (26), and a8 (53) onward
     * continues the climb up to q8 at 71. g8 is 59 and h8 is 62, so no name in this pattern holds
     * 60 or 61. Reaching 71 needs an array of at least 72 entries; idListY6 holds exactly 72.
     */
    public static final int attrValueA7 = 27;
    /**
     * B0 (0) through Z0 (24) climb by one. The count continues without a break into lowercase
     * names ending in 1, from a1 (25) to m1 (37), then n1 jumps to 39. p1 ends the sequence at 41,
     * so using all of it needs an array of at least 42 entries; idListA0 holds exactly 42.
     */
    public static final int attrValueB0 = 0;
    public static final int attrValueB5 = 7;
    public static final int attrValueB6 = 20;
    public static final int attrValueB7 = 28;
    public static final int attrValueC0 = 1;
    /**
     * C3 through L3 climb from 0 to 9. A3 also holds 9, matching L3.
     */
    public static final int attrValueC3 = 0;
    public static final int attrValueC5 = 8;
    public static final int attrValueC6 = 21;
    public static final int attrValueC7 = 29;
    public static final int attrValueD0 = 2;
    public static final int attrValueD3 = 1;
    public static final int attrValueD5 = 9;
    public static final int attrValueD6 = 22;
    public static final int attrValueD7 = 30;
    public static final int attrValueE0 = 3;
    public static final int attrValueE3 = 2;
    public static final int attrValueE6 = 23;
    public static final int attrValueE7 = 31;
    public static final int attrValueF0 = 4;
    public static final int attrValueF3 = 3;
    public static final int attrValueF6 = 24;
    public static final int attrValueF7 = 32;
    /**
     * The names without a digit form their own short runs: G through R count 0 to 11, V, W and X
     * restart at 0, Z is 0 again, lowercase l through t count 0 to 8, and w, x and y count 0 to 2.
     * Each restart is a new count from the first position.
     */
    public static final int attrValueG = 0;
    public static final int attrValueG0 = 5;
    /**
     * G2 through J2 count 0 to 3, M2 through R2 restart and count 0 to 5, and T2 through Z2
     * restart again and count 0 to 6. A 2 suffix therefore does not pick out a single sequence.
     */
    public static final int attrValueG2 = 0;
    public static final int attrValueG3 = 4;
    public static final int attrValueG5 = 2;
    public static final int attrValueG6 = 25;
    public static final int attrValueG7 = 33;
    public static final int attrValueH = 1;
    public static final int attrValueH0 = 6;
    public static final int attrValueH2 = 1;
    public static final int attrValueH3 = 5;
    public static final int attrValueH5 = 3;
    public static final int attrValueH6 = 26;
    public static final int attrValueH7 = 34;
    public static final int attrValueI = 2;
    public static final int attrValueI0 = 7;
    public static final int attrValueI2 = 2;
    public static final int attrValueI3 = 6;
    /**
     * I4 through M4 count 0 to 4. Further down, O4 through Z4 restart at 0 and reach 11.
     */
    public static final int attrValueI4 = 0;
    public static final int attrValueI5 = 4;
    public static final int attrValueI7 = 35;
    public static final int attrValueJ = 3;
    public static final int attrValueJ0 = 8;
    public static final int attrValueJ2 = 3;
    public static final int attrValueJ3 = 7;
    public static final int attrValueJ4 = 1;
    public static final int attrValueJ5 = 5;
    /**
     * J6 restarts at 0 and the run climbs through T6 at 10. U6 is 12 and V6 is 14, so within this
     * run nothing holds 11 or 13. X6 and Z6 are isolated zeros.
     */
    public static final int attrValueJ6 = 0;
    public static final int attrValueJ7 = 36;
    public static final int attrValueK = 4;
    public static final int attrValueK0 = 9;
    public static final int attrValueK3 = 8;
    public static final int attrValueK4 = 2;
    public static final int attrValueK5 = 6;
    public static final int attrValueK6 = 1;
    public static final int attrValueK7 = 37;
    public static final int attrValueL = 5;
    public static final int attrValueL0 = 10;
    public static final int attrValueL3 = 9;
    public static final int attrValueL4 = 3;
    public static final int attrValueL6 = 2;
    public static final int attrValueL7 = 38;
    public static final int attrValueM = 6;
    public static final int attrValueM0 = 11;
    public static final int attrValueM2 = 0;
    public static final int attrValueM4 = 4;
    public static final int attrValueM6 = 3;
    public static final int attrValueM7 = 39;
    public static final int attrValueN = 7;
    public static final int attrValueN0 = 12;
    public static final int attrValueN2 = 1;
    public static final int attrValueN6 = 4;
    public static final int attrValueN7 = 40;
    public static final int attrValueO = 8;
    public static final int attrValueO0 = 13;
    /**
     * O1 and P1 form a pair holding 0 and 1. R1 then restarts at 0 and the run continues through
     * Z1 at 8.
     */
    public static final int attrValueO1 = 0;
    public static final int attrValueO2 = 2;
    /**
     * O3 through S3 count 0 to 4, T3 skips to 6, and U3 through X3 continue from 7 to 10. Nothing
     * in this run holds 5.
     */
    public static final int attrValueO3 = 0;
    /**
     * O4 through Z4 climb from 0 to 11 with no gap, so an array used with all of them needs at
     * least 12 entries.
     */
    public static final int attrValueO4 = 0;
    /**
     * O5 through X5 climb from 0 to 9 with no gap.
     */
    public static final int attrValueO5 = 0;
    public static final int attrValueO6 = 5;
    public static final int attrValueO7 = 41;
    public static final int attrValueP = 9;
    public static final int attrValueP0 = 14;
    public static final int attrValueP1 = 1;
    public static final int attrValueP2 = 3;
    public static final int attrValueP3 = 1;
    public static final int attrValueP4 = 1;
    public static final int attrValueP5 = 1;
    public static final int attrValueP6 = 6;
    public static final int attrValueP7 = 42;
    public static final int attrValueQ = 10;
    public static final int attrValueQ0 = 15;
    public static final int attrValueQ2 = 4;
    public static final int attrValueQ3 = 2;
    public static final int attrValueQ4 = 2;
    public static final int attrValueQ5 = 2;
    public static final int attrValueQ6 = 7;
    public static final int attrValueQ7 = 43;
    public static final int attrValueR = 11;
    public static final int attrValueR0 = 16;
    public static final int attrValueR1 = 0;
    public static final int attrValueR2 = 5;
    public static final int attrValueR3 = 3;
    public static final int attrValueR4 = 3;
    public static final int attrValueR5 = 3;
    public static final int attrValueR6 = 8;
    public static final int attrValueR7 = 44;
    public static final int attrValueS0 = 17;
    public static final int attrValueS1 = 1;
    public static final int attrValueS3 = 4;
    public static final int attrValueS4 = 4;
    public static final int attrValueS5 = 4;
    public static final int attrValueS6 = 9;
    public static final int attrValueS7 = 45;
    public static final int attrValueT0 = 18;
    public static final int attrValueT1 = 2;
    public static final int attrValueT2 = 0;
    public static final int attrValueT3 = 6;
    public static final int attrValueT4 = 5;
    public static final int attrValueT5 = 5;
    public static final int attrValueT6 = 10;
    public static final int attrValueT7 = 46;
    public static final int attrValueU0 = 19;
    public static final int attrValueU1 = 3;
    public static final int attrValueU2 = 1;
    public static final int attrValueU3 = 7;
    public static final int attrValueU4 = 6;
    public static final int attrValueU5 = 6;
    public static final int attrValueU6 = 12;
    public static final int attrValueU7 = 47;
    /**
     * V restarts the count of names without a digit at 0; W (1) and X (2) follow.
     */
    public static final int attrValueV = 0;
    public static final int attrValueV0 = 20;
    public static final int attrValueV1 = 4;
    public static final int attrValueV2 = 2;
    public static final int attrValueV3 = 8;
    public static final int attrValueV4 = 7;
    public static final int attrValueV5 = 7;
    public static final int attrValueV6 = 14;
    public static final int attrValueV7 = 48;
    public static final int attrValueW = 1;
    public static final int attrValueW0 = 21;
    public static final int attrValueW1 = 5;
    public static final int attrValueW2 = 3;
    public static final int attrValueW3 = 9;
    public static final int attrValueW4 = 8;
    public static final int attrValueW5 = 8;
    public static final int attrValueW7 = 49;
    public static final int attrValueX = 2;
    public static final int attrValueX0 = 22;
    public static final int attrValueX1 = 6;
    public static final int attrValueX2 = 4;
    public static final int attrValueX3 = 10;
    public static final int attrValueX4 = 9;
    public static final int attrValueX5 = 9;
    /**
     * X6 holds 0 and so do Z6 and h6. Each of these stands at the first position of whichever
     * array it is used with.
     */
    public static final int attrValueX6 = 0;
    public static final int attrValueX7 = 50;
    public static final int attrValueY0 = 23;
    public static final int attrValueY1 = 7;
    public static final int attrValueY2 = 5;
    public static final int attrValueY4 = 10;
    public static final int attrValueY7 = 51;
    /**
     * Z is another single-letter constant at position 0.
     */
    public static final int attrValueZ = 0;
    public static final int attrValueZ0 = 24;
    public static final int attrValueZ1 = 8;
    public static final int attrValueZ2 = 6;
    public static final int attrValueZ4 = 11;
    public static final int attrValueZ6 = 0;
    public static final int attrValueZ7 = 52;
    /**
     * Lowercase names ending in 0 climb from a0 (1) to u0 (21). v0 then jumps to 23, and none of
     * these names holds 0 or 22.
     */
    public static final int attrValuea0 = 1;
    /**
     * a1 (25) carries on directly from Z0 (24), so the uppercase 0 names and lowercase 1 names
     * form one run.
     */
    public static final int attrValuea1 = 25;
    /**
     * a2 (9) follows Z2 (6) with 7 and 8 skipped. The run then goes b2 10, c2 11 and d2 12, and
     * jumps to e2 15 and f2 16.
     */
    public static final int attrValuea2 = 9;
    /**
     * a3 through j3 climb from 7 to 16, k3 jumps to 19, and l3 and m3 hold 20 and 21.
     */
    public static final int attrValuea3 = 7;
    /**
     * a5 and b5 hold 12 and 13. No 5-suffixed name shown holds 10 or 11.
     */
    public static final int attrValuea5 = 12;
    /**
     * a7 (1) is the lowest value of the lowercase 7 run, which climbs to z7 (26) and then hands on
     * to A7 (27).
     */
    public static final int attrValuea7 = 1;
    /**
     * a8 (53) carries on from Z7 (52). The 8 run then continues up to q8 (71), except that g8 (59)
     * is followed by h8 (62).
     */
    public static final int attrValuea8 = 53;
    public static final int attrValueb0 = 2;
    public static final int attrValueb1 = 26;
    public static final int attrValueb2 = 10;
    public static final int attrValueb3 = 8;
    /**
     * b4 and c4 are a 0/1 pair. The other lowercase 4 names also come in short runs that each
     * restart at 0: e4 and f4, i4 to k4, m4 to o4, q4 and r4, and t4 to x4.
     */
    public static final int attrValueb4 = 0;
    public static final int attrValueb5 = 13;
    public static final int attrValueb7 = 2;
    public static final int attrValueb8 = 54;
    public static final int attrValuec0 = 3;
    public static final int attrValuec1 = 27;
    public static final int attrValuec2 = 11;
    public static final int attrValuec3 = 9;
    public static final int attrValuec4 = 1;
    public static final int attrValuec7 = 3;
    public static final int attrValuec8 = 55;
    public static final int attrValued0 = 4;
    public static final int attrValued1 = 28;
    public static final int attrValued2 = 12;
    public static final int attrValued3 = 10;
    public static final int attrValued7 = 4;
    public static final int attrValued8 = 56;
    public static final int attrValuee0 = 5;
    public static final int attrValuee1 = 29;
    public static final int attrValuee2 = 15;
    public static final int attrValuee3 = 11;
    public static final int attrValuee4 = 0;
    public static final int attrValuee7 = 5;
    public static final int attrValuee8 = 57;
    public static final int attrValuef0 = 6;
    public static final int attrValuef1 = 30;
    public static final int attrValuef2 = 16;
    public static final int attrValuef3 = 12;
    public static final int attrValuef4 = 1;
    public static final int attrValuef7 = 6;
    public static final int attrValuef8 = 58;
    public static final int attrValueg0 = 7;
    public static final int attrValueg1 = 31;
    public static final int attrValueg3 = 13;
    public static final int attrValueg7 = 7;
    public static final int attrValueg8 = 59;
    public static final int attrValueh0 = 8;
    public static final int attrValueh1 = 32;
    public static final int attrValueh2 = 0;
    public static final int attrValueh3 = 14;
    public static final int attrValueh6 = 0;
    public static final int attrValueh7 = 8;
    /**
     * h8 holds 62 while g8 holds 59, so positions 60 and 61 have no constant in this run.
     */
    public static final int attrValueh8 = 62;
    public static final int attrValuei0 = 9;
    public static final int attrValuei1 = 33;
    public static final int attrValuei3 = 15;
    public static final int attrValuei4 = 0;
    public static final int attrValuei6 = 1;
    public static final int attrValuei7 = 9;
    public static final int attrValuei8 = 63;
    public static final int attrValuej0 = 10;
    public static final int attrValuej1 = 34;
    public static final int attrValuej3 = 16;
    public static final int attrValuej4 = 1;
    public static final int attrValuej6 = 2;
    public static final int attrValuej7 = 10;
    public static final int attrValuej8 = 64;
    public static final int attrValuek0 = 11;
    public static final int attrValuek1 = 35;
    /**
     * k3 jumps to 19 after j3 at 16, leaving 17 and 18 without a name.
     */
    public static final int attrValuek3 = 19;
    public static final int attrValuek4 = 2;
    public static final int attrValuek5 = 0;
    public static final int attrValuek6 = 3;
    public static final int attrValuek7 = 11;
    public static final int attrValuek8 = 65;
    public static final int attrValuel = 0;
    public static final int attrValuel0 = 12;
    public static final int attrValuel1 = 36;
    public static final int attrValuel3 = 20;
    public static final int attrValuel6 = 4;
    public static final int attrValuel7 = 12;
    public static final int attrValuel8 = 66;
    public static final int attrValuem = 1;
    public static final int attrValuem0 = 13;
    public static final int attrValuem1 = 37;
    public static final int attrValuem2 = 0;
    public static final int attrValuem3 = 21;
    public static final int attrValuem4 = 0;
    public static final int attrValuem6 = 5;
    public static final int attrValuem7 = 13;
    public static final int attrValuem8 = 67;
    public static final int attrValuen = 2;
    public static final int attrValuen0 = 14;
    /**
     * n1 holds 39 while m1 holds 37, so 38 has no name in this run.
     */
    public static final int attrValuen1 = 39;
    public static final int attrValuen2 = 1;
    public static final int attrValuen4 = 1;
    public static final int attrValuen6 = 6;
    public static final int attrValuen7 = 14;
    public static final int attrValuen8 = 68;
    public static final int attrValueo = 3;
    public static final int attrValueo0 = 15;
    public static final int attrValueo1 = 40;
    public static final int attrValueo2 = 2;
    /**
     * o3 restarts at 0, and p3, q3 and r3 follow with 1 to 3. t3 restarts at 1 and the run reaches
     * w3 at 4. x3 then skips to 6, followed by y3 (7) and z3 (8).
     */
    public static final int attrValueo3 = 0;
    public static final int attrValueo4 = 2;
    public static final int attrValueo6 = 7;
    public static final int attrValueo7 = 15;
    public static final int attrValueo8 = 69;
    public static final int attrValuep = 4;
    public static final int attrValuep0 = 16;
    public static final int attrValuep1 = 41;
    public static final int attrValuep3 = 1;
    public static final int attrValuep6 = 8;
    public static final int attrValuep7 = 16;
    public static final int attrValuep8 = 70;
    public static final int attrValueq = 5;
    public static final int attrValueq0 = 17;
    public static final int attrValueq3 = 2;
    public static final int attrValueq4 = 0;
    public static final int attrValueq5 = 0;
    public static final int attrValueq6 = 9;
    public static final int attrValueq7 = 17;
    public static final int attrValueq8 = 71;
    public static final int attrValuer = 6;
    public static final int attrValuer0 = 18;
    public static final int attrValuer3 = 3;
    public static final int attrValuer4 = 1;
    public static final int attrValuer6 = 10;
    public static final int attrValuer7 = 18;
    public static final int attrValues = 7;
    public static final int attrValues0 = 19;
    public static final int attrValues6 = 11;
    public static final int attrValues7 = 19;
    /**
     * s8, t8 and u8 hold 0, 1 and 2, a short run separate from the long 8 run that reaches 71.
     */
    public static final int attrValues8 = 0;
    public static final int attrValuet = 8;
    public static final int attrValuet0 = 20;
    public static final int attrValuet1 = 0;
    public static final int attrValuet3 = 1;
    public static final int attrValuet4 = 0;
    public static final int attrValuet6 = 12;
    public static final int attrValuet7 = 20;
    public static final int attrValuet8 = 1;
    public static final int attrValueu0 = 21;
    public static final int attrValueu1 = 1;
    public static final int attrValueu3 = 2;
    public static final int attrValueu4 = 1;
    public static final int attrValueu5 = 0;
    public static final int attrValueu6 = 13;
    public static final int attrValueu7 = 21;
    public static final int attrValueu8 = 2;
    /**
     * v0 holds 23 while u0 holds 21, so 22 has no name in this run.
     */
    public static final int attrValuev0 = 23;
    public static final int attrValuev3 = 3;
    public static final int attrValuev4 = 2;
    public static final int attrValuev5 = 1;
    public static final int attrValuev6 = 14;
    public static final int attrValuev7 = 22;
    /**
     * w, x and y are a separate 0 to 2 run, unrelated to V, W and X, which hold the same values.
     */
    public static final int attrValuew = 0;
    public static final int attrValuew1 = 0;
    public static final int attrValuew3 = 4;
    public static final int attrValuew4 = 3;
    public static final int attrValuew5 = 2;
    public static final int attrValuew6 = 15;
    public static final int attrValuew7 = 23;
    public static final int attrValuex = 1;
    public static final int attrValuex1 = 1;
    public static final int attrValuex3 = 6;
    public static final int attrValuex4 = 4;
    public static final int attrValuex5 = 3;
    public static final int attrValuex6 = 16;
    public static final int attrValuex7 = 24;
    public static final int attrValuey = 2;
    public static final int attrValuey1 = 2;
    public static final int attrValuey3 = 7;
    public static final int attrValuey5 = 4;
    public static final int attrValuey6 = 17;
    public static final int attrValuey7 = 25;
    public static final int attrValuez3 = 8;
    public static final int attrValuez5 = 5;
    public static final int attrValuez6 = 18;
    public static final int attrValuez7 = 26;
    /**
     * Each array below holds its values in ascending numeric order, and all of the smaller values
     * come before the larger ones. An entry's position therefore equals the number of smaller
     * entries in its array. This array has 29 entries: position 0 is 2130968655 and position 9 is
     * 2130968919.
     */
    public static final int[] idListA = new int[] { 
        2130968655,
        2130968662,
        2130968663,
        2130968872,
        2130968873,
        2130968874,
        2130968875,
        2130968876,
        2130968877,
        2130968919,
        2130968949,
        2130968950,
        2130968984,
        2130969110,
        2130969118,
        2130969124,
        2130969125,
        2130969129,
        2130969149,
        2130969175,
        2130969299,
        2130969430,
        2130969487,
        2130969506,
        2130969507,
        2130969651,
        2130969655,
        2130969792,
        2130969806,
    };
    /**
     * One entry, so only position 0 is valid. The same value also appears in idListI1, idListC2
     * and idListd5.
     */
    public static final int[] idListB = new int[] { 
        16842931,
    };
    /**
     * One entry. The same value also appears in idListy0, idListD1, idListE1, idListG1, idListY6
     * and idListw8.
     */
    public static final int[] idListC = new int[] { 
        16843071,
    };
    /**
     * Empty, with length 0, so any index, even 0, throws ArrayIndexOutOfBoundsException, and a
     * loop over it runs zero times.
     */
    public static final int[] idListD = new int[] { 
    };
    /**
     * Five of these six values also appear in idListA; 2130968806 is the one not found there.
     */
    public static final int[] idListE = new int[] { 
        2130968655,
        2130968662,
        2130968806,
        2130969110,
        2130969655,
        2130969806,
    };
    /**
     * Two entries: 2130969015 at position 0 and 2130969156 at position 1, so an index above 1 is
     * out of range here.
     */
    public static final int[] idListF = new int[] { 
        2130969015,
        2130969156,
    };
    /**
     * Eight entries. One value from the smaller band comes first, followed by seven from the
     * larger band.
     */
    public static final int[] idListG = new int[] { 
        16842994,
        2130968719,
        2130968722,
        2130969288,
        2130969289,
        2130969426,
        2130969588,
        2130969596,
    };
    /**
     * Same six values in the same order as idLista6. The two are separate array objects, so ==
     * between them is false while Arrays.equals is true.
     */
    public static final int[] idListH = new int[] { 
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533,
    };
    /**
     * Both this array and idListJ contain 16843161. Here it sits at position 1, and in idListJ at
     * position 0.
     */
    public static final int[] idListI = new int[] { 
        16842960,
        16843161,
    };
    public static final int[] idListJ = new int[] { 
        16843161,
        16843849,
        16843850,
        16843851,
    };
    /**
     * Nine entries. 2130968984 at position 3 is a value shared by many arrays here.
     */
    public static final int[] idListK = new int[] { 
        16842964,
        16843919,
        16844096,
        2130968984,
        2130969016,
        2130969277,
        2130969278,
        2130969279,
        2130969640,
    };
    public static final int[] idListU = new int[] { 
        2130969631,
        2130969632,
        2130969636,
        2130969637,
    };
    public static final int[] idListV = new int[] { 
        2130969273,
        2130969274,
        2130969275,
    };
    /**
     * Empty like idListD, so every index is out of range.
     */
    public static final int[] idListZ = new int[] { 
    };
    public static final int[] idListAA = new int[] { 
        16843033,
        2130969620,
        2130969789,
        2130969790,
    };
    public static final int[] idListBB = new int[] { 
        16843074,
        2130969785,
        2130969786,
        2130969787,
    };
    public static final int[] idListCC = new int[] { 
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667,
    };
    /**
     * 22 entries. It starts with 16842804, which is also the first entry of idListCC, idListA0,
     * idListr5, idLists5, idListr8 and idListw8.
     */
    public static final int[] idListDD = new int[] { 
        16842804,
        2130968649,
        2130968650,
        2130968651,
        2130968652,
        2130968653,
        2130968963,
        2130968964,
        2130968965,
        2130968966,
        2130968968,
        2130968969,
        2130968970,
        2130968971,
        2130968988,
        2130969051,
        2130969087,
        2130969096,
        2130969202,
        2130969281,
        2130969704,
        2130969759,
    };
    /**
     * The longest array in this class, with 127 entries, so it can take any index from 0 to 126.
     * For example, position 0 is 16842839, position 1 is 16842926 and position 2 is 2130968578.
     */
    public static final int[] idListEE = new int[] { 
        16842839,
        16842926,
        2130968578,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968592,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968615,
        2130968622,
        2130968623,
        2130968624,
        2130968625,
        2130968647,
        2130968692,
        2130968711,
        2130968712,
        2130968713,
        2130968714,
        2130968715,
        2130968724,
        2130968725,
        2130968752,
        2130968763,
        2130968819,
        2130968820,
        2130968821,
        2130968823,
        2130968824,
        2130968825,
        2130968826,
        2130968845,
        2130968847,
        2130968858,
        2130968888,
        2130968940,
        2130968945,
        2130968946,
        2130968952,
        2130968957,
        2130968975,
        2130968976,
        2130968980,
        2130968981,
        2130968983,
        2130969124,
        2130969143,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969459,
        2130969460,
        2130969461,
        2130969486,
        2130969488,
        2130969514,
        2130969516,
        2130969517,
        2130969518,
        2130969547,
        2130969557,
        2130969559,
        2130969560,
        2130969608,
        2130969609,
        2130969667,
        2130969727,
        2130969729,
        2130969730,
        2130969731,
        2130969733,
        2130969734,
        2130969735,
        2130969736,
        2130969747,
        2130969748,
        2130969810,
        2130969811,
        2130969813,
        2130969814,
        2130969856,
        2130969871,
        2130969872,
        2130969873,
        2130969874,
        2130969875,
        2130969876,
        2130969877,
        2130969878,
        2130969879,
        2130969880,
    };
    /**
     * Twelve entries, all from the larger band, so position 0 is 2130968656.
     */
    public static final int[] idListFF = new int[] { 
        2130968656,
        2130968666,
        2130968667,
        2130968669,
        2130968670,
        2130968671,
        2130969126,
        2130969127,
        2130969355,
        2130969438,
        2130969854,
        2130969855,
    };
    public static final int[] idListS = new int[] { 
        16843065,
        2130969115,
        2130969151,
        2130969370,
        2130969580,
        2130969582,
        2130969822,
        2130969825,
        2130969830,
    };
    /**
     * 17 entries. 2130968984 sits at position 2, and 2130968664 at position 1 also appears in
     * idListY, idListQ1, idListS2 and others.
     */
    public static final int[] idListT = new int[] { 
        2130968620,
        2130968664,
        2130968984,
        2130969034,
        2130969035,
        2130969036,
        2130969037,
        2130969038,
        2130969039,
        2130969040,
        2130969119,
        2130969363,
        2130969429,
        2130969452,
        2130969454,
        2130969455,
        2130969528,
    };
    public static final int[] idListUU = new int[] { 
        16843072,
        2130968862,
        2130969169,
    };
    /**
     * 24 entries. The first five match the first five of idListF5, and all seven entries of
     * idListu2 appear here. 2130969566 and 2130969574 sit at positions 21 and 22.
     */
    public static final int[] idListY = new int[] { 
        16843039,
        16843040,
        16843840,
        2130968664,
        2130968678,
        2130968679,
        2130968680,
        2130968681,
        2130968682,
        2130968684,
        2130968685,
        2130968686,
        2130968687,
        2130969104,
        2130969304,
        2130969305,
        2130969306,
        2130969452,
        2130969454,
        2130969455,
        2130969458,
        2130969566,
        2130969574,
        2130969579,
    };
    public static final int[] idListw0 = new int[] { 
        2130968630,
    };
    public static final int[] idListx0 = new int[] { 
        2130969513,
        2130969577,
    };
    /**
     * 13 entries. Five of them (2130968878, 879, 881, 882 and 884) also appear in idListE5, where
     * the run of 878 to 884 has no gaps.
     */
    public static final int[] idListy0 = new int[] { 
        16843071,
        16843072,
        2130968728,
        2130968729,
        2130968730,
        2130968732,
        2130968733,
        2130968734,
        2130968878,
        2130968879,
        2130968881,
        2130968882,
        2130968884,
    };
    public static final int[] idListz0 = new int[] { 
        16843016,
        2130968749,
        2130968750,
        2130968751,
    };
    /**
     * 42 entries, the exact size that the uppercase 0 and lowercase 1 index run (0 to 41)
     * requires.
     */
    public static final int[] idListA0 = new int[] { 
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968755,
        2130968756,
        2130968760,
        2130968761,
        2130968764,
        2130968765,
        2130968766,
        2130968768,
        2130968769,
        2130968770,
        2130968771,
        2130968772,
        2130968773,
        2130968774,
        2130968779,
        2130968780,
        2130968781,
        2130968783,
        2130968799,
        2130968800,
        2130968801,
        2130968802,
        2130968803,
        2130968804,
        2130968805,
        2130969002,
        2130969116,
        2130969130,
        2130969135,
        2130969530,
        2130969566,
        2130969574,
        2130969584,
        2130969749,
        2130969764,
    };
    public static final int[] idListq1 = new int[] { 
        2130968754,
        2130968775,
        2130968776,
        2130968777,
        2130969561,
        2130969597,
        2130969599,
    };
    public static final int[] idListr1 = new int[] { 
        2130969152,
        2130969154,
        2130969155,
    };
    public static final int[] idLists1 = new int[] { 
        2130968795,
        2130968798,
    };
    public static final int[] idListv1 = new int[] { 
        2130968796,
        2130969335,
        2130969562,
    };
    /**
     * 24 entries, all from the larger band, with 2130969018 through 2130969025 forming an unbroken
     * run.
     */
    public static final int[] idListz1 = new int[] { 
        2130968810,
        2130968811,
        2130968812,
        2130968886,
        2130969018,
        2130969019,
        2130969020,
        2130969021,
        2130969022,
        2130969023,
        2130969024,
        2130969025,
        2130969033,
        2130969098,
        2130969358,
        2130969539,
        2130969541,
        2130969641,
        2130969792,
        2130969794,
        2130969795,
        2130969802,
        2130969805,
        2130969809,
    };
    public static final int[] idListA1 = new int[] { 
        2130969211,
        2130969212,
    };
    public static final int[] idListB1 = new int[] { 
        16843173,
        16843551,
        16844359,
        2130968631,
        2130969198,
    };
    public static final int[] idListC1 = new int[] { 
        16843015,
        2130968716,
        2130968726,
        2130968727,
    };
    /**
     * 124 entries. idListG1 matches it except that G1 adds 16843189, 16843190, 2130968863 and
     * 2130968939, and lacks 2130969231, 2130969254, 2130969508, 2130969509, 2130969833 and
     * 2130969861.
     */
    public static final int[] idListD1 = new int[] { 
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968635,
        2130968638,
        2130968673,
        2130968674,
        2130968675,
        2130968747,
        2130968867,
        2130968868,
        2130968962,
        2130969067,
        2130969068,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969073,
        2130969074,
        2130969075,
        2130969076,
        2130969077,
        2130969078,
        2130969079,
        2130969081,
        2130969082,
        2130969083,
        2130969084,
        2130969085,
        2130969106,
        2130969213,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969222,
        2130969223,
        2130969224,
        2130969225,
        2130969226,
        2130969227,
        2130969228,
        2130969229,
        2130969230,
        2130969231,
        2130969232,
        2130969233,
        2130969234,
        2130969235,
        2130969236,
        2130969237,
        2130969238,
        2130969239,
        2130969240,
        2130969241,
        2130969242,
        2130969243,
        2130969244,
        2130969245,
        2130969246,
        2130969247,
        2130969248,
        2130969249,
        2130969250,
        2130969251,
        2130969252,
        2130969253,
        2130969254,
        2130969255,
        2130969256,
        2130969257,
        2130969258,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969271,
        2130969276,
        2130969420,
        2130969421,
        2130969469,
        2130969478,
        2130969484,
        2130969508,
        2130969509,
        2130969510,
        2130969833,
        2130969835,
        2130969837,
        2130969861,
    };
    /**
     * 115 entries. Much of it overlaps idListD1, including the long 2130969213 to 2130969268
     * stretch, but it also holds values D1 does not, such as 16842965 through 16842969 and
     * 2130968787 through 2130968791.
     */
    public static final int[] idListE1 = new int[] { 
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130968673,
        2130968674,
        2130968675,
        2130968747,
        2130968787,
        2130968788,
        2130968789,
        2130968790,
        2130968791,
        2130968864,
        2130968867,
        2130968868,
        2130969067,
        2130969068,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969073,
        2130969074,
        2130969075,
        2130969076,
        2130969077,
        2130969078,
        2130969079,
        2130969081,
        2130969082,
        2130969083,
        2130969084,
        2130969085,
        2130969106,
        2130969205,
        2130969213,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969222,
        2130969223,
        2130969224,
        2130969225,
        2130969226,
        2130969227,
        2130969228,
        2130969229,
        2130969230,
        2130969231,
        2130969232,
        2130969233,
        2130969234,
        2130969235,
        2130969236,
        2130969237,
        2130969238,
        2130969239,
        2130969240,
        2130969241,
        2130969242,
        2130969243,
        2130969244,
        2130969245,
        2130969246,
        2130969247,
        2130969248,
        2130969249,
        2130969250,
        2130969251,
        2130969252,
        2130969253,
        2130969254,
        2130969255,
        2130969256,
        2130969257,
        2130969258,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969271,
        2130969272,
        2130969276,
    };
    public static final int[] idListF1 = new int[] { 
        2130968870,
        2130969483,
    };
    /**
     * 122 entries, which is idListD1's 124 plus four additions less six omissions. Indices
     * computed for D1 do not carry over once the first difference is passed.
     */
    public static final int[] idListG1 = new int[] { 
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968635,
        2130968638,
        2130968673,
        2130968674,
        2130968675,
        2130968747,
        2130968863,
        2130968867,
        2130968868,
        2130968939,
        2130968962,
        2130969067,
        2130969068,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969073,
        2130969074,
        2130969075,
        2130969076,
        2130969077,
        2130969078,
        2130969079,
        2130969081,
        2130969082,
        2130969083,
        2130969084,
        2130969085,
        2130969106,
        2130969213,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969222,
        2130969223,
        2130969224,
        2130969225,
        2130969226,
        2130969227,
        2130969228,
        2130969229,
        2130969230,
        2130969232,
        2130969233,
        2130969234,
        2130969235,
        2130969236,
        2130969237,
        2130969238,
        2130969239,
        2130969240,
        2130969241,
        2130969242,
        2130969243,
        2130969244,
        2130969245,
        2130969246,
        2130969247,
        2130969248,
        2130969249,
        2130969250,
        2130969251,
        2130969252,
        2130969253,
        2130969255,
        2130969256,
        2130969257,
        2130969258,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969271,
        2130969276,
        2130969420,
        2130969421,
        2130969469,
        2130969478,
        2130969484,
        2130969510,
        2130969835,
        2130969837,
    };
    public static final int[] idListH1 = new int[] { 
        2130969197,
        2130969639,
    };
    public static final int[] idListI1 = new int[] { 
        16842931,
        2130969208,
        2130969209,
        2130969210,
        2130969259,
        2130969269,
        2130969270,
    };
    public static final int[] idListJ1 = new int[] { 
        2130968645,
        2130968913,
        2130968914,
        2130968915,
        2130968916,
        2130968917,
        2130968918,
        2130968920,
        2130968921,
        2130968922,
        2130969367,
    };
    public static final int[] idListK1 = new int[] { 
        2130968643,
        2130968644,
        2130968672,
        2130968818,
        2130968967,
        2130969103,
        2130969607,
        2130969770,
    };
    /**
     * One entry, 2130968984. The same value also appears in idListA, idListK, idListT, idListM1,
     * idListQ1, idListS2, idListN4, idListd5, idListr5 and idListN5.
     */
    public static final int[] idListL1 = new int[] { 
        2130968984,
    };
    public static final int[] idListM1 = new int[] { 
        2130968809,
        2130968984,
        2130969026,
        2130969027,
        2130969116,
        2130969584,
        2130969589,
    };
    public static final int[] idListN1 = new int[] { 
        2130968676,
        2130968677,
    };
    /**
     * 17 entries. 2130968984 is at position 4, and the 2130969566 and 2130969574 pair is at
     * positions 13 and 14.
     */
    public static final int[] idListQ1 = new int[] { 
        16842766,
        2130968664,
        2130968665,
        2130968691,
        2130968984,
        2130969002,
        2130969041,
        2130969042,
        2130969116,
        2130969128,
        2130969357,
        2130969504,
        2130969530,
        2130969566,
        2130969574,
        2130969584,
        2130969846,
    };
    /**
     * One entry, 2130968676, which is also position 0 of idListN1.
     */
    public static final int[] idListg2 = new int[] { 
        2130968676,
    };
    public static final int[] idListi2 = new int[] { 
        2130969186,
        2130969282,
    };
    public static final int[] idListj2 = new int[] { 
        2130969088,
        2130969089,
        2130969090,
        2130969091,
        2130969092,
        2130969093,
        2130969094,
    };
    public static final int[] idListk2 = new int[] { 
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969086,
        2130969095,
        2130969096,
        2130969097,
        2130969843,
    };
    public static final int[] idListl2 = new int[] { 
        16843017,
        16843264,
        2130969100,
    };
    /**
     * Three entries. idListq2 holds the same first and last values but not the middle one, so
     * 16842961 is at position 2 here and at position 1 there.
     */
    public static final int[] idListp2 = new int[] { 
        16842755,
        16842960,
        16842961,
    };
    public static final int[] idListq2 = new int[] { 
        16842755,
        16842961,
    };
    public static final int[] idListr2 = new int[] { 
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051,
    };
    public static final int[] idLists2 = new int[] { 
        16843173,
        16844052,
    };
    public static final int[] idListt2 = new int[] { 
        2130968633,
        2130968688,
        2130968710,
        2130968887,
        2130968910,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969450,
        2130969532,
        2130969533,
        2130969534,
        2130969863,
    };
    public static final int[] idListu2 = new int[] { 
        2130969304,
        2130969305,
        2130969306,
        2130969452,
        2130969454,
        2130969455,
        2130969458,
    };
    /**
     * 19 entries. It holds all ten values from 16843551 to 16843560, whereas idListw2 and idListy2
     * skip 16843552 and 16843553.
     */
    public static final int[] idListv2 = new int[] { 
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968912,
        2130969102,
        2130969420,
        2130969422,
        2130969833,
        2130969835,
        2130969837,
    };
    /**
     * 21 entries. The first 16 match idListy2 exactly. The tail here is 2130969865 to 2130969869,
     * while in idListy2 it is 2130969864 to 2130969868, so from position 16 the two arrays differ
     * by one value.
     */
    public static final int[] idListw2 = new int[] { 
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968912,
        2130969102,
        2130969420,
        2130969422,
        2130969835,
        2130969837,
        2130969865,
        2130969866,
        2130969867,
        2130969868,
        2130969869,
    };
    public static final int[] idListx2 = new int[] { 
        2130968912,
        2130968962,
        2130969102,
        2130969195,
        2130969422,
        2130969469,
        2130969472,
        2130969473,
        2130969474,
        2130969475,
        2130969600,
        2130969835,
    };
    public static final int[] idListy2 = new int[] { 
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968912,
        2130969102,
        2130969420,
        2130969422,
        2130969835,
        2130969837,
        2130969864,
        2130969865,
        2130969866,
        2130969867,
        2130969868,
    };
    public static final int[] idListz2 = new int[] { 
        2130969102,
        2130969422,
        2130969423,
        2130969424,
        2130969440,
        2130969442,
        2130969443,
        2130969839,
        2130969840,
        2130969841,
        2130969858,
        2130969859,
        2130969860,
    };
    /**
     * 76 entries. It has the 2130969213 to 2130969276 stretch except 2130969247, so every entry
     * after 2130969246 sits one position earlier than a gap-free count would give.
     */
    public static final int[] idListA2 = new int[] { 
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968673,
        2130968674,
        2130968675,
        2130968747,
        2130968867,
        2130968868,
        2130969106,
        2130969213,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969222,
        2130969223,
        2130969224,
        2130969225,
        2130969226,
        2130969227,
        2130969228,
        2130969229,
        2130969230,
        2130969231,
        2130969232,
        2130969233,
        2130969234,
        2130969235,
        2130969236,
        2130969237,
        2130969238,
        2130969239,
        2130969240,
        2130969241,
        2130969242,
        2130969243,
        2130969244,
        2130969245,
        2130969246,
        2130969248,
        2130969249,
        2130969250,
        2130969251,
        2130969252,
        2130969253,
        2130969254,
        2130969255,
        2130969256,
        2130969257,
        2130969258,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969271,
        2130969276,
        2130969356,
        2130969360,
        2130969369,
        2130969373,
    };
    public static final int[] idListB2 = new int[] { 
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968950,
        2130968955,
        2130969361,
        2130969583,
    };
    public static final int[] idListC2 = new int[] { 
        16842931,
        16842996,
        16842997,
        16843137,
    };
    public static final int[] idListD2 = new int[] { 
        2130969148,
        2130969153,
    };
    public static final int[] idListE2 = new int[] { 
        16843436,
        16843437,
    };
    public static final int[] idListF2 = new int[] { 
        2130968657,
        2130968658,
        2130968659,
        2130968660,
    };
    public static final int[] idListK2 = new int[] { 
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
    };
    public static final int[] idListL2 = new int[] { 
        16843296,
        16843916,
        2130969592,
        2130969593,
        2130969594,
        2130969595,
    };
    public static final int[] idListS2 = new int[] { 
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968664,
        2130968665,
        2130968896,
        2130968984,
        2130969129,
        2130969131,
        2130969132,
        2130969133,
        2130969136,
        2130969137,
        2130969530,
        2130969566,
        2130969574,
        2130969642,
        2130969643,
        2130969808,
    };
    public static final int[] idListn3 = new int[] { 
        16842766,
        2130968753,
        2130969561,
        2130969599,
    };
    public static final int[] idLists3 = new int[] { 
        16843277,
        2130968923,
        2130968924,
        2130968925,
        2130968926,
        2130969436,
        2130969515,
        2130969881,
        2130969882,
        2130969883,
    };
    public static final int[] idListB3 = new int[] { 
        16843191,
        16843192,
        16843193,
        16843194,
        2130969167,
        2130969179,
        2130969180,
        2130969187,
        2130969188,
        2130969192,
    };
    public static final int[] idListM3 = new int[] { 
        16843237,
        2130968731,
        2130968755,
        2130968757,
        2130968758,
        2130968759,
        2130968760,
        2130969530,
        2130969566,
        2130969574,
        2130969633,
        2130969642,
        2130969643,
    };
    public static final int[] idListN3 = new int[] { 
        16843015,
        2130968716,
        2130968718,
        2130968720,
        2130968721,
        2130968726,
        2130968746,
        2130968762,
        2130969005,
        2130969012,
        2130969848,
    };
    public static final int[] idListY3 = new int[] { 
        2130969634,
        2130969635,
    };
    public static final int[] idListZ3 = new int[] { 
        2130968951,
        2130968953,
        2130968954,
        2130968956,
        2130969203,
    };
    public static final int[] idLista4 = new int[] { 
        2130968726,
        2130969848,
    };
    /**
     * Two entries, 2130969566 and 2130969574. This pair also appears together in idListY,
     * idListA0, idListQ1, idListS2, idListM3, idListd5, idListE5, idListF5, idListN5 and idListY6.
     */
    public static final int[] idListd4 = new int[] { 
        2130969566,
        2130969574,
    };
    public static final int[] idListg4 = new int[] { 
        2130969773,
        2130969774,
        2130969775,
        2130969826,
        2130969827,
        2130969828,
    };
    /**
     * Shares its last two values with idListl4 and differs only at position 0, where it has
     * 16843958 and l4 has 16842804.
     */
    public static final int[] idListh4 = new int[] { 
        16843958,
        16844159,
        2130969281,
    };
    public static final int[] idListl4 = new int[] { 
        16842804,
        16844159,
        2130969281,
    };
    public static final int[] idListp4 = new int[] { 
        2130968797,
        2130969196,
    };
    public static final int[] idLists4 = new int[] { 
        2130969300,
        2130969302,
        2130969429,
        2130969652,
        2130969793,
    };
    public static final int[] idListy4 = new int[] { 
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232,
    };
    public static final int[] idListz4 = new int[] { 
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968591,
        2130968611,
        2130968613,
        2130968632,
        2130968871,
        2130969136,
        2130969137,
        2130969439,
        2130969581,
        2130969816,
    };
    public static final int[] idListA4 = new int[] { 
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969503,
        2130969644,
    };
    public static final int[] idListB4 = new int[] { 
        2130969374,
        2130969375,
        2130969376,
        2130969377,
        2130969378,
        2130969379,
    };
    public static final int[] idListC4 = new int[] { 
        2130968635,
        2130968638,
        2130968962,
        2130969419,
        2130969421,
        2130969469,
        2130969508,
        2130969509,
        2130969510,
        2130969835,
    };
    public static final int[] idListD4 = new int[] { 
        2130969441,
        2130969444,
    };
    public static final int[] idListE4 = new int[] { 
        2130968641,
        2130968911,
        2130969205,
        2130969380,
        2130969420,
        2130969585,
    };
    public static final int[] idListF4 = new int[] { 
        2130968927,
        2130969206,
    };
    public static final int[] idListG4 = new int[] { 
        2130969701,
        2130969702,
        2130969703,
    };
    public static final int[] idListH4 = new int[] { 
        16843093,
        16843097,
        16843173,
        2130969303,
        2130969566,
    };
    public static final int[] idListN4 = new int[] { 
        2130968664,
        2130968984,
        2130969165,
        2130969166,
        2130969171,
        2130969172,
        2130969176,
        2130969177,
        2130969178,
        2130969190,
        2130969191,
        2130969192,
        2130969201,
        2130969362,
    };
    public static final int[] idListc5 = new int[] { 
        2130969109,
        2130969174,
        2130969364,
        2130969452,
        2130969458,
    };
    /**
     * 35 entries, with both bands mixed. The first four values come from the smaller band, so
     * larger-band entries start at position 4.
     */
    public static final int[] idListd5 = new int[] { 
        16842931,
        16842964,
        16842973,
        16843039,
        2130968694,
        2130968953,
        2130968954,
        2130968973,
        2130968984,
        2130969109,
        2130969166,
        2130969168,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969178,
        2130969179,
        2130969180,
        2130969181,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969189,
        2130969192,
        2130969193,
        2130969362,
        2130969566,
        2130969574,
        2130969645,
        2130969646,
        2130969647,
        2130969648,
        2130969817,
    };
    public static final int[] idListe5 = new int[] { 
        2130968794,
        2130969700,
    };
    public static final int[] idListf5 = new int[] { 
        2130968646,
        2130968959,
        2130968960,
        2130968961,
        2130969280,
        2130969352,
        2130969359,
        2130969425,
        2130969434,
        2130969446,
        2130969531,
        2130969615,
        2130969616,
        2130969617,
        2130969618,
        2130969619,
        2130969818,
        2130969819,
        2130969820,
    };
    public static final int[] idListg5 = new int[] { 
        16843126,
        16843465,
        2130969449,
    };
    public static final int[] idListh5 = new int[] { 
        2130969630,
    };
    public static final int[] idListi5 = new int[] { 
        16842972,
        16843551,
        2130969247,
        2130969420,
        2130969861,
    };
    public static final int[] idListj5 = new int[] { 
        2130969335,
    };
    public static final int[] idListl5 = new int[] { 
        2130969371,
        2130969853,
    };
    public static final int[] idListm5 = new int[] { 
        2130969451,
        2130969457,
    };
    public static final int[] idListn5 = new int[] { 
        16842948,
        16842987,
        16842993,
        2130969043,
        2130969044,
        2130969045,
        2130969046,
        2130969047,
        2130969207,
        2130969529,
        2130969606,
        2130969621,
    };
    public static final int[] idListo5 = new int[] { 
        2130969159,
    };
    public static final int[] idListp5 = new int[] { 
        2130968683,
    };
    public static final int[] idListr5 = new int[] { 
        16842804,
        16843087,
        16843088,
        2130968931,
        2130968933,
        2130968984,
        2130969099,
        2130969117,
        2130969429,
        2130969642,
        2130969643,
        2130969791,
    };
    public static final int[] idLists5 = new int[] { 
        16842804,
        16842970,
        16843039,
        16843087,
        16843088,
        16843296,
        16843364,
        2130968636,
        2130968637,
        2130968648,
        2130968799,
        2130968861,
        2130968932,
        2130969105,
        2130969109,
        2130969117,
        2130969138,
        2130969204,
        2130969511,
        2130969512,
        2130969543,
        2130969544,
        2130969546,
        2130969649,
        2130969659,
        2130969847,
        2130969862,
    };
    public static final int[] idListt5 = new int[] { 
        2130968891,
        2130968892,
        2130968893,
        2130968894,
        2130968895,
        2130968897,
        2130968898,
        2130968899,
        2130968900,
        2130968901,
    };
    /**
     * Eleven entries. It holds the unbroken run 2130968878 to 2130968884 at positions 0 to 6,
     * followed by four values from the larger band.
     */
    public static final int[] idListE5 = new int[] { 
        2130968878,
        2130968879,
        2130968880,
        2130968881,
        2130968882,
        2130968883,
        2130968884,
        2130969566,
        2130969574,
        2130969642,
        2130969643,
    };
    /**
     * Eight entries. Position 5 (2130968890) is where it first differs from idListY, which has
     * 2130968679 there.
     */
    public static final int[] idListF5 = new int[] { 
        16843039,
        16843040,
        16843840,
        2130968664,
        2130968678,
        2130968890,
        2130969566,
        2130969574,
    };
    public static final int[] idListL5 = new int[] { 
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130969107,
        2130969108,
        2130969199,
        2130969200,
        2130969372,
        2130969771,
        2130969772,
        2130969776,
        2130969777,
        2130969778,
        2130969782,
        2130969783,
        2130969784,
        2130969788,
        2130969822,
        2130969823,
        2130969824,
        2130969829,
    };
    public static final int[] idListM5 = new int[] { 
        2130969602,
        2130969603,
        2130969604,
    };
    public static final int[] idListN5 = new int[] { 
        16843039,
        2130968612,
        2130968639,
        2130968661,
        2130968664,
        2130968665,
        2130968984,
        2130969353,
        2130969566,
        2130969574,
    };
    public static final int[] idListY5 = new int[] { 
        16842930,
        16843126,
        16843131,
        16843362,
        2130969487,
    };
    public static final int[] idListZ5 = new int[] { 
        16842960,
        2130968869,
    };
    /**
     * Identical in content and order to idListH, so the same index selects the same value in both.
     */
    public static final int[] idLista6 = new int[] { 
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533,
    };
    public static final int[] idListb6 = new int[] { 
        16843161,
    };
    public static final int[] idListc6 = new int[] { 
        2130968934,
    };
    public static final int[] idListd6 = new int[] { 
        16843044,
        16843045,
        16843074,
        2130969587,
        2130969614,
        2130969663,
        2130969664,
        2130969668,
        2130969779,
        2130969780,
        2130969781,
        2130969821,
        2130969831,
        2130969832,
    };
    public static final int[] idListe6 = new int[] { 
        2130969848,
    };
    public static final int[] idListf6 = new int[] { 
        16842754,
        16842994,
        16843087,
    };
    /**
     * 27 entries climbing from 2130969671 to 2130969699, with 2130969693 and 2130969696 absent.
     * Every value from 2130969694 on sits one or two positions lower than its offset from
     * 2130969671.
     */
    public static final int[] idListg6 = new int[] { 
        2130969671,
        2130969672,
        2130969673,
        2130969674,
        2130969675,
        2130969676,
        2130969677,
        2130969678,
        2130969679,
        2130969680,
        2130969681,
        2130969682,
        2130969683,
        2130969684,
        2130969685,
        2130969686,
        2130969687,
        2130969688,
        2130969689,
        2130969690,
        2130969691,
        2130969692,
        2130969694,
        2130969695,
        2130969697,
        2130969698,
        2130969699,
    };
    public static final int[] idListI6 = new int[] { 
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969087,
        2130969096,
        2130969704,
        2130969759,
    };
    public static final int[] idListW6 = new int[] { 
        2130969754,
    };
    /**
     * 72 entries, enough for indices 0 to 71, which matches the highest value (71, at attrValueq8)
     * among the index constants here.
     */
    public static final int[] idListY6 = new int[] { 
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        16843095,
        16843098,
        2130968699,
        2130968700,
        2130968701,
        2130968702,
        2130968703,
        2130968704,
        2130968705,
        2130968706,
        2130968707,
        2130968708,
        2130968709,
        2130968904,
        2130968905,
        2130968906,
        2130968907,
        2130968908,
        2130968909,
        2130968992,
        2130968993,
        2130968994,
        2130968995,
        2130968996,
        2130968997,
        2130968998,
        2130968999,
        2130969006,
        2130969007,
        2130969008,
        2130969009,
        2130969010,
        2130969011,
        2130969013,
        2130969014,
        2130969017,
        2130969111,
        2130969112,
        2130969113,
        2130969114,
        2130969120,
        2130969121,
        2130969122,
        2130969123,
        2130969464,
        2130969465,
        2130969466,
        2130969467,
        2130969468,
        2130969480,
        2130969481,
        2130969482,
        2130969500,
        2130969501,
        2130969502,
        2130969566,
        2130969574,
        2130969623,
        2130969624,
        2130969625,
        2130969626,
        2130969627,
        2130969628,
        2130969629,
        2130969656,
        2130969657,
        2130969658,
    };
    public static final int[] idListr8 = new int[] { 
        16842804,
        2130969000,
        2130969001,
    };
    public static final int[] idListv8 = new int[] { 
        16842927,
        16843072,
        2130968717,
        2130968807,
        2130968808,
        2130968872,
        2130968873,
        2130968874,
        2130968875,
        2130968876,
        2130968877,
        2130969299,
        2130969301,
        2130969354,
        2130969362,
        2130969427,
        2130969428,
        2130969487,
        2130969651,
        2130969653,
        2130969654,
        2130969792,
        2130969796,
        2130969797,
        2130969798,
        2130969799,
        2130969800,
        2130969801,
        2130969803,
        2130969804,
    };
    public static final int[] idListw8 = new int[] { 
        16842804,
        16842904,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968664,
    };
    /**
     * Twelve entries. It starts at 16843552, so it omits 16843551, which idListv2 holds at
     * position 0.
     */
    public static final int[] idListx8 = new int[] { 
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130969833,
    };
    public static final int[] idListy8 = new int[] { 
        16842960,
        2130968654,
        2130968865,
        2130968866,
        2130968978,
        2130969206,
        2130969417,
        2130969469,
        2130969622,
        2130969834,
        2130969836,
    };
    public static final int[] idListz8 = new int[] { 
        2130968869,
        2130969524,
        2130969525,
        2130969526,
        2130969527,
    };
    public static final int[] idListA8 = new int[] { 
        16842752,
        16842970,
        2130969453,
        2130969456,
        2130969769,
    };
    public static final int[] idListB8 = new int[] { 
        16842964,
        2130968664,
        2130968665,
    };
    public static final int[] idListC8 = new int[] { 
        16842948,
    };
    /**
     * Three entries, the last array in the class. The same three values appear in no other array
     * shown, though 16842960 also appears in several of them.
     */
    public static final int[] idListD8 = new int[] { 
        16842960,
        16842994,
        16842995,
    };
}
