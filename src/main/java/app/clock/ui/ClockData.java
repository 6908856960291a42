package app.clock.ui;

/**
 * One clock of clocks/clocks.xml, as ClockWidget.loadClock reads it: sizes and places of its
 * images, and font numbers, places and colours of its texts.
 */
public class ClockData {
    public int id;

    public float backgroundWidth, backgroundHeight;

    public float hourArrowWidth, hourArrowHeight, hourArrowCenterX, hourArrowCenterY, hourArrowX, hourArrowY;
    public float minuteArrowWidth, minuteArrowHeight, minuteArrowCenterX, minuteArrowCenterY, minuteArrowX, minuteArrowY;

    public float time12X, time12Y;
    public String time12Color;
    public int timeFont;
    public float time24X, time24Y;
    public String time24Color;

    public int pmFont, dayFont, monthFont, dateFont;
    public float pmX, pmY, dayX, dayY, monthX, monthY, dateX, dateY;
    public String pmColor, dayColor, monthColor, dateColor;

    public float table1Width, table1Height, table1X, table1Y;
    public float table2Height, table2X, table2Y;
}
