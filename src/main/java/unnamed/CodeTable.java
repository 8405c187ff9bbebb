/*
 * Keeps a fixed set of vendor and product number pairs and answers whether a given pair is in it.
 * CodePairs.packPair packs each pair into a single long, and CodePairs.createTable gathers the
 * packed values once when the class loads. contains hands the lookup to CodePairs.containsPair
 * with that array.
 */
package unnamed;

public class CodeTable {
    /**
     * The array is public and shared, so writing into it changes what contains reports for every
     * caller. Several entries repeat the first number with different second numbers, so the table
     * lists single pairs rather than whole vendors.
     */
    public static final long[] codes = CodePairs.createTable(
            CodePairs.packPair(1189, 16423),
            CodePairs.packPair(1659, 8963),
            CodePairs.packPair(1659, 1211),
            CodePairs.packPair(1659, 4660),
            CodePairs.packPair(1659, 43680),
            CodePairs.packPair(1659, 43682),
            CodePairs.packPair(1659, 1553),
            CodePairs.packPair(1659, 1554),
            CodePairs.packPair(1659, 1545),
            CodePairs.packPair(1659, 13082),
            CodePairs.packPair(1659, 775),
            CodePairs.packPair(1659, 1123),
            CodePairs.packPair(1367, 8200),
            CodePairs.packPair(1351, 8200),
            CodePairs.packPair(1211, 2563),
            CodePairs.packPair(1211, 2574),
            CodePairs.packPair(1390, 20483),
            CodePairs.packPair(1390, 20484),
            CodePairs.packPair(3770, 4224),
            CodePairs.packPair(3770, 8320),
            CodePairs.packPair(3575, 1568),
            CodePairs.packPair(1412, 45056),
            CodePairs.packPair(9336, 8200),
            CodePairs.packPair(5203, 16422),
            CodePairs.packPair(1841, 1320),
            CodePairs.packPair(24969, 8296),
            CodePairs.packPair(4599, 735),
            CodePairs.packPair(1256, 32769),
            CodePairs.packPair(4597, 1),
            CodePairs.packPair(4597, 3),
            CodePairs.packPair(4597, 4),
            CodePairs.packPair(4597, 5),
            CodePairs.packPair(1861, 1),
            CodePairs.packPair(1931, 4660),
            CodePairs.packPair(4277, 44144),
            CodePairs.packPair(1947, 39),
            CodePairs.packPair(1043, 8449),
            CodePairs.packPair(3669, 4363),
            CodePairs.packPair(1841, 8195),
            CodePairs.packPair(1293, 599),
            CodePairs.packPair(1423, 38688),
            CodePairs.packPair(4598, 8193),
            CodePairs.packPair(1962, 42),
            CodePairs.packPair(1453, 4026),
            CodePairs.packPair(21362, 8963),
            CodePairs.packPair(1008, 2873),
            CodePairs.packPair(1008, 12601),
            CodePairs.packPair(1008, 12857),
            CodePairs.packPair(1008, 13604),
            CodePairs.packPair(1208, 1313),
            CodePairs.packPair(1208, 1314),
            CodePairs.packPair(1356, 1079),
            CodePairs.packPair(4525, 1),
            CodePairs.packPair(2915, 25904),
            CodePairs.packPair(2956, 8963),
            CodePairs.packPair(4362, 4432),
            CodePairs.packPair(1367, 8200));

    /**
     * The vendor number goes first and the product number second, in the same order as the
     * arguments of each packPair entry above; swapping them looks up a different pair.
     */
    public static boolean contains(int idVendor, int idProduct) {
        return CodePairs.containsPair(codes, idVendor, idProduct);
    }
}
