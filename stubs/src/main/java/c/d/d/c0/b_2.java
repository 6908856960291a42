// Stand-in for the JSON library's token kinds (c.d.d.c0.b_2), named as in Gson's JsonToken.
package c.d.d.c0;

public enum b_2 {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}
