package c.d.b.b;

/**
 * Stand-in for a value holder of an outside library that is not here: it only keeps b_4.
 */
public class a_2 {
    public static String b_4;
}
