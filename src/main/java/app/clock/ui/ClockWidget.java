/*
 * Builds a clock face from one clock id in clocks/clocks.xml. The constructor first refills
 * FontCache from fonts/fonts.xml and then calls loadClock. loadClock parses the chosen layout,
 * gives the background, two arrow and two table images to one buffer, creates objects for them and
 * for the time, date, day and month texts, and places the face with applyPosition. releaseSprites
 * frees what loadClock creates and resets the 12/24-hour state. updateTimeFormat follows the
 * system 12/24-hour setting by adding or removing the pm text and moving the time text.
 */
package app.clock.ui;

import android.graphics.Color;
import android.opengl.GLES20;
import android.text.format.DateFormat;

import app.core.graphics.FontCache;
import c.wallpaper.util.MainThread;
import c.wallpaper.util.Prefs;
import app.wallpaper.core.asset.XmlAsset;
import app.wallpaper.core.graphics.BlankBitmapSource;
import d.a.f.c.g;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ClockWidget extends d.a.c.a_2 {

    /**
     * All five face images go into this one buffer. Its size comes from the ClockPosition maxima,
     * so it fits the largest clock parsed so far, not only the current one.
     */
    public d.a.f.c.i.c.a_2 faceBuffer;
    public d.a.c.e.a_2 backgroundSprite;
    public d.a.c.e.a_2 hourArrowSprite;
    public d.a.c.e.a_2 minuteArrowSprite;
    public d.a.c.e.a_2 table1Sprite;
    public d.a.c.e.a_2 table2Sprite;

    public d.a.f.c.k.a_2 backgroundTexture;
    public d.a.f.c.k.a_2 hourArrowTexture;
    public d.a.f.c.k.a_2 minuteArrowTexture;
    public d.a.f.c.k.a_2 table1Texture;
    public d.a.f.c.k.a_2 table2Texture;

    public d.a.c.f.a_2 timeText;
    public d.a.c.f.a_2 pmText;
    public d.a.c.f.a_2 dayText;
    public d.a.c.f.a_2 dateText;
    public d.a.c.f.a_2 monthText;

    /**
     * Values for the current clock from the last parse. updateTimeFormat reads the pm and time
     * positions and colors from it, so it has to be set before that call.
     */
    public ClockData layout;
    /**
     * Kept for applyPosition, which multiplies the background's q by it and halves the result to
     * get the size used in clamping.
     */
    public float scale;
    public boolean use24Hour = true;

    // The minute, hour and day the texts show; -1 makes the next frame redraw them.
    public int lastMinute = -1;
    public int lastHour = -1;
    public int lastDay = -1;

    /**
     * Fonts are loaded before loadClock because every text it creates looks up its font in
     * FontCache by "LCD_" plus a number read from the layout.
     */
    public ClockWidget (final int clockID, final float transparency, final ClockPosition.ClockAlignment position, final float scale) {
        super(0, 0);

        // (re)load every font listed in fonts/fonts.xml
        synchronized (FontCache.class) {
            // Earlier fonts are released and the map is replaced, so after this block the cache
            // holds only what this parse of fonts.xml produced.
            FontCache.release();
            try {
                FontCache.fonts = new HashMap<>();
                XmlAsset fontsAsset = Prefs.openAsset("fonts/fonts.xml");
                XmlPullParser fontsParser = fontsAsset.parser;
                for (int eventType = fontsParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = fontsParser.next()) {

                    if (eventType == XmlPullParser.START_TAG && fontsParser.getName().equals("font")) {

                        // Attributes are read by index, so each font element must list name,
                        // texture width, texture height, file name and size, then stroke color and
                        // stroke width, in that order.
                        String name = fontsParser.getAttributeValue(0);
                        int textureWidth = Integer.parseInt(fontsParser.getAttributeValue(1));
                        int textureHeight = Integer.parseInt(fontsParser.getAttributeValue(2));
                        String path = "fonts/" + fontsParser.getAttributeValue(3);
                        float size = Float.parseFloat(fontsParser.getAttributeValue(4));

                        d.a.f.a.a_2 font;
                        // An absent or unparsable stroke color or width throws inside this try,
                        // and the font is then built by the other call without stroke. Errors in
                        // the first five attributes are not caught here and leave the constructor.
                        try {
                            int strokeColor = Color.parseColor(fontsParser.getAttributeValue(5));
                            float strokeWidth = Float.parseFloat(fontsParser.getAttributeValue(6));
                            d.a.b.a_2 engine = MainThread.instance.c_4;
                            font = d.a.f.a.b_2.b(engine.n, engine.m, textureWidth, textureHeight, g.k,
                                    MainThread.context.getAssets(), path, size, true, -1, strokeWidth, strokeColor);
                        } catch (Exception e) {
                            // fall back to a font without stroke
                            d.a.b.a_2 engine = MainThread.instance.c_4;
                            font = d.a.f.a.b_2.a(engine.n, engine.m, textureWidth, textureHeight, g.k,
                                    MainThread.context.getAssets(), path, size, true, -1);
                        }

                        font.f();
                        // A repeated name replaces the earlier map entry.
                        FontCache.fonts.put(name, font);
                    }
                }
                fontsAsset.close();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        loadClock(clockID, transparency, position, scale);
        d_4 = true;
        f = true;
    }

    /**
     * Places the face by alignment through F, using the Prefs screen center and height. TOP passes
     * height - height / 6 and BOTTOM passes height / 6, and k is then clamped so the scaled half
     * size plus a 20-unit margin stays inside the height. Example: height 1200, q 400 and scale 1
     * give a half size of 200. TOP passes 1000, and if k then exceeds 1200 - 20 - 200 = 980 it
     * becomes 980. BOTTOM passes 200, below the 220 minimum, so k is raised to 220. CENTER is not
     * clamped.
     */
    public void applyPosition(ClockPosition.ClockAlignment position) {

        this.lastMinute = -1;

        // scaled semi-width
        final float scaledSemiWidth = backgroundSprite.q * scale / 2;

        switch (position) {
            case TOP:

                F(Prefs.centerX, Prefs.height - Prefs.height / 6);

                if (k > Prefs.height - 20 - scaledSemiWidth) {
                    k = Prefs.height - 20 - scaledSemiWidth;
                    G = H = true;
                }

                break;
            case CENTER:

                F(Prefs.centerX, Prefs.centerY);

                break;
            case BOTTOM:

                F(Prefs.centerX, Prefs.height / 6);

                if (k < 20 + scaledSemiWidth) {
                    k = 20 + scaledSemiWidth;
                    G = H = true;
                }

                break;
        }
    }

    /**
     * Reads clock index from clocks.xml, rebuilds the packed buffer and every sprite and text,
     * then applies transparency, scale and alignment. Earlier sprites are released first, so
     * calling this again swaps the face.
     */
    public void loadClock(final int index, final float transparency, final ClockPosition.ClockAlignment position, float scale) {

        // On the first call backgroundSprite is still null, so this only resets lastMinute.
        this.releaseSprites();

        XmlPullParser parser;
        ClockData layout = null;

        XmlAsset asset = Prefs.openAsset("clocks/clocks.xml");
        parser = asset.parser;
        try {
            // Child elements are read only once layout is non-null, so the elements of clocks
            // before the matching id are skipped. After a match, elements are read until table_2
            // ends the loop, so each clock's elements need to follow its clock tag and end with
            // table_2. Attributes are read by index, so their order in clocks.xml is fixed.
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {

                if (eventType == XmlPullParser.START_TAG && parser.getName().equals("clock")) {

                    int clockId = Integer.parseInt(parser.getAttributeValue(0));

                    if (index == clockId) {
                        layout = new ClockData();
                        layout.id = index;
                    }
                } else if (eventType == XmlPullParser.START_TAG && parser.getName().equals("background") && layout != null) {

                    layout.backgroundWidth = Float.parseFloat(parser.getAttributeValue(0));
                    layout.backgroundHeight = Float.parseFloat(parser.getAttributeValue(1));

                    // The maxima are static and only raised here, so loading a small clock after a
                    // large one keeps the larger buffer size.
                    if (layout.backgroundWidth > ClockPosition.maxBackgroundWidth)
                        ClockPosition.maxBackgroundWidth = layout.backgroundWidth;

                    if (layout.backgroundHeight > ClockPosition.maxBackgroundHeight)
                        ClockPosition.maxBackgroundHeight = layout.backgroundHeight;
                } else if (eventType == XmlPullParser.START_TAG && parser.getName().equals("arrow_hour") && layout != null) {

                    layout.hourArrowWidth = Float.parseFloat(parser.getAttributeValue(0));
                    layout.hourArrowHeight = Float.parseFloat(parser.getAttributeValue(1));

                    layout.hourArrowCenterX = Float.parseFloat(parser.getAttributeValue(2));
                    layout.hourArrowCenterY = Float.parseFloat(parser.getAttributeValue(3));

                    layout.hourArrowX = Float.parseFloat(parser.getAttributeValue(4));
                    layout.hourArrowY = Float.parseFloat(parser.getAttributeValue(5));

                    // maxRowHeight is the tallest arrow or table, the height of the row packed
                    // under the background.
                    if (layout.hourArrowHeight > ClockPosition.maxRowHeight)
                        ClockPosition.maxRowHeight = layout.hourArrowHeight;
                } else if (eventType == XmlPullParser.START_TAG && parser.getName().equals("arrow_minute") && layout != null) {

                    layout.minuteArrowWidth = Float.parseFloat(parser.getAttributeValue(0));
                    layout.minuteArrowHeight = Float.parseFloat(parser.getAttributeValue(1));

                    layout.minuteArrowCenterX = Float.parseFloat(parser.getAttributeValue(2));
                    layout.minuteArrowCenterY = Float.parseFloat(parser.getAttributeValue(3));

                    layout.minuteArrowX = Float.parseFloat(parser.getAttributeValue(4));
                    layout.minuteArrowY = Float.parseFloat(parser.getAttributeValue(5));

                    if (layout.minuteArrowHeight > ClockPosition.maxRowHeight)
                        ClockPosition.maxRowHeight = layout.minuteArrowHeight;
                } else if (eventType == XmlPullParser.START_TAG && parser.getName().equals("text_time_en") && layout != null) {

                    Integer.parseInt(parser.getAttributeValue(0));

                    // text_time_en gives the 12-hour place and color that updateTimeFormat moves
                    // the time text to.
                    layout.time12X = Float.parseFloat(parser.getAttributeValue(1));
                    layout.time12Y = Float.parseFloat(parser.getAttributeValue(2));

                    // Colors stay strings until Color.parseColor runs on them, when a text is
                    // created or switched. A malformed value throws IllegalArgumentException at
                    // that point, not here.
                    layout.time12Color = parser.getAttributeValue(3);
                } else if (eventType == XmlPullParser.START_TAG && parser.getName().equals("text_time_ua") && layout != null) {

                    // text_time_ua gives the time font, which is used in both modes, and the
                    // 24-hour place and color the time text is created with.
                    layout.timeFont = Integer.parseInt(parser.getAttributeValue(0));

                    layout.time24X = Float.parseFloat(parser.getAttributeValue(1));
                    layout.time24Y = Float.parseFloat(parser.getAttributeValue(2));

                    layout.time24Color = parser.getAttributeValue(3);
                } else if (eventType == XmlPullParser.START_TAG && parser.getName().equals("text_pm") && layout != null) {

                    layout.pmFont = Integer.parseInt(parser.getAttributeValue(0));

                    layout.pmX = Float.parseFloat(parser.getAttributeValue(1));
                    layout.pmY = Float.parseFloat(parser.getAttributeValue(2));

                    layout.pmColor = parser.getAttributeValue(3);
                } else if (eventType == XmlPullParser.START_TAG && parser.getName().equals("text_day") && layout != null) {

                    layout.dayFont = Integer.parseInt(parser.getAttributeValue(0));

                    layout.dayX = Float.parseFloat(parser.getAttributeValue(1));
                    layout.dayY = Float.parseFloat(parser.getAttributeValue(2));

                    layout.dayColor = parser.getAttributeValue(3);
                } else if (eventType == XmlPullParser.START_TAG && parser.getName().equals("text_month") && layout != null) {

                    layout.monthFont = Integer.parseInt(parser.getAttributeValue(0));

                    layout.monthX = Float.parseFloat(parser.getAttributeValue(1));
                    layout.monthY = Float.parseFloat(parser.getAttributeValue(2));

                    layout.monthColor = parser.getAttributeValue(3);
                } else if (eventType == XmlPullParser.START_TAG && parser.getName().equals("text_date") && layout != null) {

                    layout.dateFont = Integer.parseInt(parser.getAttributeValue(0));

                    layout.dateX = Float.parseFloat(parser.getAttributeValue(1));
                    layout.dateY = Float.parseFloat(parser.getAttributeValue(2));

                    layout.dateColor = parser.getAttributeValue(3);
                } else if (eventType == XmlPullParser.START_TAG && parser.getName().equals("table_1") && layout != null) {

                    layout.table1Width = Float.parseFloat(parser.getAttributeValue(0));
                    layout.table1Height = Float.parseFloat(parser.getAttributeValue(1));

                    layout.table1X = Float.parseFloat(parser.getAttributeValue(2));
                    layout.table1Y = Float.parseFloat(parser.getAttributeValue(3));

                    if (layout.table1Height > ClockPosition.maxRowHeight)
                        ClockPosition.maxRowHeight = layout.table1Height;
                } else if (eventType == XmlPullParser.START_TAG && parser.getName().equals("table_2") && layout != null) {

                    Float.parseFloat(parser.getAttributeValue(0));

                    layout.table2Height = Float.parseFloat(parser.getAttributeValue(1));
                    layout.table2X = Float.parseFloat(parser.getAttributeValue(2));

                    layout.table2Y = Float.parseFloat(parser.getAttributeValue(3));

                    if (layout.table2Height > ClockPosition.maxRowHeight)
                        ClockPosition.maxRowHeight = layout.table2Height;

                    // stop parsing after the chosen clock's table_2
                    break;
                }
            }
            asset.close();
        } catch (XmlPullParserException xmlpex) {
            xmlpex.printStackTrace();
        } catch (IOException ioiex) {
            ioiex.printStackTrace();
        }

        this.layout = layout;

        // Width is the widest background parsed so far plus 2. Height is the tallest background
        // plus the tallest row plus 4, cast after adding. That covers the backgroundHeight + 2
        // used below plus the row. Example: widest 300, tallest 300 and tallest row 120 give a 302
        // by 424 buffer.
        int bufferWidth = (int) ClockPosition.maxBackgroundWidth + 2;
        int bufferHeight = (int) (ClockPosition.maxBackgroundHeight + ClockPosition.maxRowHeight + 4);

        d.a.f.c.i.c.a_2 buffer = new d.a.f.c.i.c.a_2(MainThread.instance.c_4.m, bufferWidth, bufferHeight, d.a.f.c.j.a_2.RGBA_8888, d.a.f.c.g.k);

        d.a.f.c.i.c.b_2.b(buffer, new BlankBitmapSource(bufferWidth, bufferHeight), 0, 0);

        this.faceBuffer = buffer;

        // Image files are found by clock id. For example, id 3 loads clocks/background_3.png,
        // arrow_3_h.png, arrow_3_m.png, table_3_1.png and table_3_2.png.
        backgroundTexture = d.a.f.c.i.c.b_2.a(faceBuffer, MainThread.context, "clocks/background_" + layout.id + ".png", 1, 1 );
        // The two numbers after each file name run along the row under the background, which
        // itself gets 1,1. Every later image gets backgroundHeight + 2 as the second number, and
        // its first number adds up the widths before it. Example: background height 300 and widths
        // 20 (hour), 30 (minute) and 100 (table_1) give 1,302; 22,302; 53,302; 153,302.
        hourArrowTexture = d.a.f.c.i.c.b_2.a( faceBuffer, MainThread.context, "clocks/arrow_" + layout.id + "_h.png", 1, (int) layout.backgroundHeight + 2);
        minuteArrowTexture =d.a.f.c.i.c.b_2.a( faceBuffer, MainThread.context, "clocks/arrow_" + layout.id + "_m.png", (int) layout.hourArrowWidth + 1 + 1, (int) layout.backgroundHeight + 2);
        table1Texture = d.a.f.c.i.c.b_2.a( faceBuffer, MainThread.context, "clocks/table_" + layout.id + "_1.png", (int) layout.hourArrowWidth + 1 + 1 + (int) layout.minuteArrowWidth + 1, (int) layout.backgroundHeight + 2);
        table2Texture = d.a.f.c.i.c.b_2.a( faceBuffer, MainThread.context, "clocks/table_" + layout.id + "_2.png",(int) layout.hourArrowWidth + 1 + 1 + (int) layout.minuteArrowWidth + 1 + (int) layout.table1Width, (int) layout.backgroundHeight + 2);

        // Called after all five images are given to the buffer and before any sprite is built from
        // their textures.
        faceBuffer.d();

        // background
        backgroundSprite = new d.a.c.e.a_2(0, 0, backgroundTexture, MainThread.getShader());
        // The usual source-alpha / one-minus-source-alpha blend factor pair. The table sprites are
        // not given these values.
        backgroundSprite.P = GLES20.GL_SRC_ALPHA;
        backgroundSprite.Q = GLES20.GL_ONE_MINUS_SRC_ALPHA;

        // table
        table1Sprite = new d.a.c.e.a_2(layout.table1X, layout.table1Y, table1Texture, MainThread.getShader());

        table2Sprite = new d.a.c.e.a_2(layout.table2X, layout.table2Y, table2Texture, MainThread.getShader());

        // hour arrow
        hourArrowSprite = new d.a.c.e.a_2(0, 0, hourArrowTexture, MainThread.getShader());
        hourArrowSprite.P = GLES20.GL_SRC_ALPHA;
        hourArrowSprite.Q = GLES20.GL_ONE_MINUS_SRC_ALPHA;

        // The hour arrow gets its center values through D and its position through F, both from
        // arrow_hour. The minute arrow below does the same from arrow_minute.
        hourArrowSprite.D(layout.hourArrowCenterX, layout.hourArrowCenterY);
        hourArrowSprite.F(layout.hourArrowX, layout.hourArrowY);

        // minute arrow
        minuteArrowSprite = new d.a.c.e.a_2(0, 0, minuteArrowTexture, MainThread.getShader());
        minuteArrowSprite.P = GLES20.GL_SRC_ALPHA;
        minuteArrowSprite.Q = GLES20.GL_ONE_MINUS_SRC_ALPHA;

        minuteArrowSprite.D(layout.minuteArrowCenterX, layout.minuteArrowCenterY);
        minuteArrowSprite.F(layout.minuteArrowX, layout.minuteArrowY);


        // Objects go to t in this order: background, the two tables, minute arrow, hour arrow,
        // then the time, pm, date, day and month texts.
        t(backgroundSprite);

        t(table1Sprite);
        t(table2Sprite);

        t(minuteArrowSprite);
        t(hourArrowSprite);

        this.lastMinute = -1;

        // Transparency is applied to the background and both arrows only. Tables and texts stay
        // opaque.
        backgroundSprite.C(transparency);
        hourArrowSprite.C(transparency);
        minuteArrowSprite.C(transparency);

        this.lastMinute = -1;

        this.scale = scale;

        w = x = scale;

        G = H = true;

        // applyPosition reads backgroundSprite and this.scale, so it has to run after both are
        // set.
        this.applyPosition(position);

        // Fonts are looked up by "LCD_" plus the layout number. For example, timeFont 2 reads
        // "LCD_2", a name that fonts.xml must have supplied in the constructor.
        timeText = new d.a.c.f.a_2(layout.time24X, layout.time24Y, FontCache.get("LCD_" + layout.timeFont), "00:00", MainThread.getShader() );
        timeText.E(Color.parseColor(layout.time24Color));

        t(timeText);

        // Has to follow the creation of timeText, which it may move and recolor.
        updateTimeFormat();

        dateText = new d.a.c.f.a_2(layout.dateX, layout.dateY, FontCache.get("LCD_" + layout.dateFont), "00", MainThread.getShader());
        dateText.E(Color.parseColor(layout.dateColor));

        t(dateText);

        dayText = new d.a.c.f.a_2(layout.dayX, layout.dayY, FontCache.get("LCD_" + layout.dayFont), "ABCD", MainThread.getShader());
        dayText.E(Color.parseColor(layout.dayColor));

        t(dayText);

        monthText = new d.a.c.f.a_2(layout.monthX, layout.monthY, FontCache.get("LCD_" + layout.monthFont), "ABCD", MainThread.getShader());
        monthText.E(Color.parseColor(layout.monthColor));

        t(monthText);
    }

    /**
     * Syncs the face with the system 12/24-hour setting and returns true only when the mode
     * changes. The 12-hour branch adds the pm text and moves the time to its 12-hour place and
     * color. The 24-hour branch removes pm and restores the 24-hour values. use24Hour starts true,
     * and releaseSprites sets it back, so on a 12-hour system the call in loadClock switches
     * modes.
     */
    public final boolean updateTimeFormat() {

        // When the system setting already matches use24Hour, neither branch runs and nothing
        // changes.
        if (!DateFormat.is24HourFormat(MainThread.context) && use24Hour) {

            use24Hour = false;

            // An existing pm text is kept, not created twice.
            if (pmText == null) {
                pmText = new d.a.c.f.a_2(layout.pmX, layout.pmY, FontCache.get("LCD_" + layout.pmFont), "pm", MainThread.getShader());
                pmText.E(Color.parseColor(layout.pmColor));

                t(pmText);
            }

            timeText.E(Color.parseColor(layout.time12Color));
            timeText.F(layout.time12X, layout.time12Y);

            return true;
        } else if (DateFormat.is24HourFormat(MainThread.context) && !use24Hour) {

            use24Hour = true;

            // The pm text gets u() then e() and is dropped, the same steps releaseSprites uses.
            if (pmText != null) {
                pmText.u();
                pmText.e();
                pmText = null;
            }

            timeText.E(Color.parseColor(layout.time24Color));
            timeText.F(layout.time24X, layout.time24Y);

            return true;
        }

        return false;
    }

    /**
     * Everything is released only when backgroundSprite is non-null, which relies on loadClock
     * having created all the objects together. pmText exists only in 12-hour mode, so it gets its
     * own check. Each object gets u() then e() and its field is cleared, so the next loadClock
     * starts from nulls.
     */
    public final void releaseSprites() {

        this.lastMinute = -1;

        if (backgroundSprite != null) {
            backgroundSprite.u();
            backgroundSprite.e();
            backgroundSprite = null;

            minuteArrowSprite.u();
            minuteArrowSprite.e();
            minuteArrowSprite = null;

            hourArrowSprite.u();
            hourArrowSprite.e();
            hourArrowSprite = null;

            table1Sprite.u();
            table1Sprite.e();
            table1Sprite = null;

            table2Sprite.u();
            table2Sprite.e();
            table2Sprite = null;

            timeText.u();
            timeText.e();
            timeText = null;

            if (pmText != null) {
                pmText.u();
                pmText.e();
                pmText = null;
            }
            // Without its pm text the face is back in 24-hour mode, so that a reload on a 12-hour
            // system switches it again.
            use24Hour = true;

            dayText.u();
            dayText.e();
            dayText = null;

            monthText.u();
            monthText.e();
            monthText = null;

            dateText.u();
            dateText.e();
            dateText = null;

            // The textures get no call of their own and are just dropped. The buffer they came
            // from gets j() below.
            backgroundTexture = null;
            hourArrowTexture = null;
            minuteArrowTexture = null;
            table1Texture = null;
            table2Texture = null;

            faceBuffer.j();

            faceBuffer = null;
        }
    }
}
