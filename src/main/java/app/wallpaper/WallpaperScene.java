/*
 * Drives a slideshow of 22 numbered images per orientation, with an optional clock on top. init
 * loads the image before imageIndex as the current sprite and imageIndex itself as a pending
 * sprite under root. Each y call steps the pending sprite's i.d up by 0.02 until it reaches 1,
 * then releases the current pair and promotes the pending one. Only when no transition runs and
 * nextSwitchTime has passed does y advance imageIndex and load a new pending image, so at most one
 * transition is in flight. refreshClock creates or removes the clock widget, and y redraws it only
 * when the time it shows changes.
 */
package app.wallpaper;

import android.opengl.GLES20;

import c.wallpaper.util.MainThread;
import c.wallpaper.util.Prefs;
import app.core.graphics.FontCache;
import app.core.graphics.TextureBundle;
import app.core.graphics.TextureLoader;
import app.clock.ui.ClockPosition;
import app.clock.ui.ClockWidget;
import java.util.Calendar;
import java.util.Locale;

public class WallpaperScene extends d.a.c.c.b_2
{
    /**
     * Either "horizontal" or any other value, which is treated as vertical. It picks the path
     * prefix "1" or "2" and the 1024x576 or 576x1024 size.
     */
    public String orientation;
    public int width;
    public int height;
    /**
     * Number of the image to load next, kept within 1..22; init resets it to 1.
     */
    public int imageIndex = 1;
    public String fillingMode;
    /**
     * Interval between switches: the show_time preference in seconds, times 1000.
     */
    public long imageDurationMillis;
    public long nextSwitchTime;
    public long currentTime;
    /**
     * True from loadNextImage until the pending sprite's i.d reaches 1; while it is set, y neither
     * switches nor loads.
     */
    public boolean transitioning;
    public d.a.c.a_2 root;

    /**
     * The current and pending texture/sprite pairs are set and cleared together, so a non-null
     * sprite implies a non-null texture.
     */
    public TextureBundle currentTexture;
    public d.a.c.e.a_2 currentSprite;

    public TextureBundle pendingTexture;
    public d.a.c.e.a_2 pendingSprite;

    public ClockWidget clockWidget;

    //--------------------------------------------------
    // Constructor
    //--------------------------------------------------

    public WallpaperScene()
    {
        this.root = new d.a.c.a_2(0, 0);
        this.t(this.root);

        // Both sprites are still null here, so these applyFilling calls return at once; the
        // sprites are sized later, in init's task and in loadNextImage.
        this.fillingMode = Prefs.getString("filling_options");
        this.applyFilling(this.currentSprite);
        this.applyFilling(this.pendingSprite);

        // Must come after fillingMode is read, since the sprites init creates are sized through
        // applyFilling.
        this.init();
        this.refreshClock();
    }

    //--------------------------------------------------
    // Clock
    //--------------------------------------------------

    public final void refreshClock()
    {
        // Safe to call repeatedly: while enabled, a widget is built only once. While disabled, an
        // existing widget is torn down and nulled, so the next enabled call builds a fresh one
        // from the current settings.
        if (Prefs.getBoolean("clock_enabled")) {
            if (this.clockWidget == null) {
                // The stored clock_position must be a valid ClockAlignment ordinal, or
                // values()[...] throws.
                this.clockWidget = new ClockWidget(
                    Prefs.getInt("clock_type"),
                    Prefs.getFloat("clock_transparency"),
                    ClockPosition.ClockAlignment.values()[Prefs.getInt("clock_position")],
                    Prefs.getFloat("clock_scale")
                );
                this.t(this.clockWidget);
            }
        }
        else if (this.clockWidget != null) {
            FontCache.release();
            this.clockWidget.releaseSprites();
            this.clockWidget.u();
            this.clockWidget.e();
            this.clockWidget = null;
        }
    }

    //--------------------------------------------------
    // Release
    //--------------------------------------------------

    public final void releaseCurrent()
    {
        // Checks only the sprite and relies on currentTexture being set whenever currentSprite is;
        // the sprite is dropped before its texture is.
        if (this.currentSprite != null) {
            this.currentSprite.u();
            this.currentSprite.e();
            this.currentSprite = null;

            this.currentTexture.region = null;
            this.currentTexture.texture.j();
            this.currentTexture.texture = null;
            this.currentTexture = null;
        }
    }

    //--------------------------------------------------
    // Loading
    //--------------------------------------------------

    public final void loadNextImage()
    {
        // These sizes match the image set, and applyFilling reads them to compute the crop size.
        if (this.orientation.equals("horizontal")) {
            this.width = 1024;
            this.height = 576;
        }
        else {
            this.width = 576;
            this.height = 1024;
        }

        // The path is prefix/index.jpg; for example, horizontal with imageIndex 5 gives "1/5.jpg".
        this.pendingTexture = TextureLoader.load((this.orientation.equals("horizontal") ? "1" : "2") + "/" + this.imageIndex + ".jpg", this.width, this.height);
        this.pendingTexture.texture.d();

        // Anonymous subclass with the same B override as WallpaperSprite: base B first, then
        // g.a().
        this.pendingSprite = new d.a.c.e.a_2(Prefs.positionX, Prefs.positionY, this.pendingTexture.region, MainThread.instance.c_4.l) {

            @Override
            public void B(d.a.f.d.c_2 g, d.a.b.b.a_2 st)
            {
                super.B(g, st);
                g.a();
            }
        };

        this.root.t(this.pendingSprite);
        // Sets P and Q to the standard GLES alpha-blend factor pair.
        this.pendingSprite.P = GLES20.GL_SRC_ALPHA;
        this.pendingSprite.Q = GLES20.GL_ONE_MINUS_SRC_ALPHA;
        this.applyFilling(this.pendingSprite);
        // The new image starts invisible and fades in during update
        this.pendingSprite.C(0.0F);

        // Keeps y from starting another switch until this sprite is promoted.
        this.transitioning = true;
    }

    //--------------------------------------------------
    // Filling
    //--------------------------------------------------

    public final void applyFilling(d.a.c.e.a_2 sprite)
    {
        // Null sprites are skipped, which makes the constructor's calls no-ops; modes other than
        // "stretch" and "crop" leave the sprite's size unchanged.
        if (sprite == null) {
            return;
        }

        if (this.fillingMode.equals("stretch")) {
            // Stretch ignores the aspect ratio and sizes the sprite to the screen.
            sprite.I(Prefs.screenWidth, Prefs.screenHeight);
        }
        else if (this.fillingMode.equals("crop")) {
            // Crop keeps the image's aspect ratio and covers the whole screen. For example,
            // 576x1024 (ratio 0.5625) on a 1080x2400 screen: the portrait branch gives 1080x1920,
            // which is too short, so the height check raises it to 1350x2400.
            float imageWidth = this.width;
            float imageHeight = this.height;
            float screenWidth = Prefs.screenWidth;
            float screenHeight = Prefs.screenHeight;
            float ratio = imageWidth / imageHeight;
            float scaledWidth;
            float scaledHeight;
            // The first guess fits the width for portrait images and the height for others; the
            // two checks below then enlarge it until it covers the screen.
            if (imageHeight > imageWidth) {
                scaledHeight = screenWidth / ratio;
                scaledWidth = screenWidth;
            }
            else {
                scaledWidth = screenHeight * ratio;
                scaledHeight = screenHeight;
            }

            // Scale up so that the image covers the whole screen
            if (scaledHeight < screenHeight) {
                scaledWidth = screenHeight * ratio;
                scaledHeight = screenHeight;
            }

            if (scaledWidth < screenWidth) {
                scaledWidth = screenWidth;
                scaledHeight = screenWidth / ratio;
            }

            sprite.I(scaledWidth, scaledHeight);
        }
    }

    //--------------------------------------------------
    // Update
    //--------------------------------------------------

    @Override
    public void y(float dt)
    {
        // Clock text and hand values are rebuilt only when updateTimeFormat returns true or the
        // local minute, hour or day differs from the last values drawn.
        if (this.clockWidget != null) {
            Calendar calendar = Calendar.getInstance();
            int localMinute = calendar.get(Calendar.MINUTE);
            int localHour = calendar.get(Calendar.HOUR_OF_DAY);
            int localDay = calendar.get(Calendar.DAY_OF_MONTH);
            if (this.clockWidget.updateTimeFormat() || localMinute != this.clockWidget.lastMinute || localHour != this.clockWidget.lastHour || localDay != this.clockWidget.lastDay) {
                this.clockWidget.lastMinute = localMinute;
                this.clockWidget.lastHour = localHour;
                this.clockWidget.lastDay = localDay;
                // Fraction of a 12-hour turn. For example, 3:30 gives (3*60+30)/720 = 0.2917, so
                // the hour sprite's r becomes 105, and the minute sprite gets 30/60*360 = 180.
                float hourRotation = (calendar.get(Calendar.HOUR) * 60 + calendar.get(Calendar.MINUTE)) / 720.0F;
                this.clockWidget.hourArrowSprite.r = hourRotation * 360.0F;
                this.clockWidget.hourArrowSprite.G = true;
                this.clockWidget.hourArrowSprite.H = true;
                this.clockWidget.minuteArrowSprite.r = calendar.get(Calendar.MINUTE) / 60.0F * 360.0F;
                this.clockWidget.minuteArrowSprite.G = true;
                this.clockWidget.minuteArrowSprite.H = true;
                String timeText;
                // Hours and minutes are zero-padded to two digits; for example, 9:05 in 24-hour
                // mode gives "09:05".
                if (this.clockWidget.use24Hour) {
                    timeText = "";
                    if (calendar.get(Calendar.HOUR_OF_DAY) < 10) {
                        timeText = "0";
                    }

                    timeText += calendar.get(Calendar.HOUR_OF_DAY);
                }
                else {
                    timeText = "";
                    // Calendar.HOUR runs from 0 to 11, so 12:05 PM shows as "00:05" with the AM_PM
                    // label "PM".
                    if (calendar.get(Calendar.HOUR) < 10) {
                        timeText = "0";
                    }

                    timeText += calendar.get(Calendar.HOUR);
                    this.clockWidget.pmText.J(calendar.getDisplayName(Calendar.AM_PM, Calendar.SHORT, Locale.ENGLISH));
                }

                String minuteText = "";
                if (calendar.get(Calendar.MINUTE) < 10) {
                    minuteText = "0";
                }

                minuteText += calendar.get(Calendar.MINUTE);
                this.clockWidget.timeText.J(timeText + ":" + minuteText);
                this.clockWidget.dateText.J(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                // Day and month names always use the English short forms, such as "Mon" and "Jan",
                // whatever the device locale.
                this.clockWidget.dayText.J(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH));
                this.clockWidget.monthText.J(calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH));
            }
        }

        this.currentTime = System.currentTimeMillis();
        // Each frame adds 0.02 to i.d through C, so starting from 0 the pending image takes about
        // 50 frames to reach 1; the old pair is released before the pending pair replaces it.
        if (this.transitioning) {
            this.pendingSprite.C(this.pendingSprite.i.d + 0.02F);
            if (this.pendingSprite.i.d >= 1.0F) {
                this.releaseCurrent();
                this.currentSprite = pendingSprite;
                this.currentTexture = pendingTexture;
                // Sets the value back to exactly 1, since the float steps of 0.02 can land just
                // past it.
                currentSprite.C(1.0F);
                this.pendingSprite = null;
                this.transitioning = false;
            }
        }
        else if (this.currentTime > this.nextSwitchTime) {
            // Counts the whole durations missed: a duration of 10000 ms and 35000 ms of lateness
            // gives 3. imageDurationMillis must be nonzero here, since it is the divisor.
            int skipped = Math.round((this.currentTime - this.nextSwitchTime) / this.imageDurationMillis);
            if (skipped > 1) {
                // Jumps ahead by the missed count. For example, index 21 plus 3 is 24, which
                // becomes 3 % 22 = 3. A skipped count that is a multiple of 22 gives 0, which the
                // check below turns into 1.
                this.imageIndex += skipped;
                // Обрезка: если превысили количество изображений — остаток
                if (this.imageIndex > 22) {
                    this.imageIndex = skipped % 22;
                }
            }
            else {
                // When the switch is on time or one duration late, the index steps by one, and 23
                // wraps to 1 below.
                this.imageIndex++;
            }
            // Сброс при выходе за границы
            if (this.imageIndex > 22 || this.imageIndex < 1) {
                this.imageIndex = 1;
            }
            // The next deadline is measured from now rather than from the missed one, so a late
            // frame does not cause back-to-back switches.
            this.nextSwitchTime = this.currentTime + this.imageDurationMillis;
            this.loadNextImage();
        }

        super.y(dt);
    }

    //--------------------------------------------------
    // Init
    //--------------------------------------------------

    public void init()
    {
        // Resets orientation, timer and index, then hands the texture work to MainThread.run.
        this.orientation = Prefs.getString("orientation_options");
        this.resetTimer();
        this.imageIndex = 1;
        MainThread.run(new Runnable() {
            @Override
            public void run()
            {
                // Both pairs are released first, so calling init again leaves none of the earlier
                // sprites or textures behind.
                releaseCurrent();
                if (pendingSprite != null) {
                    pendingSprite.u();
                    pendingSprite.e();
                    pendingSprite = null;
                    pendingTexture.region = null;
                    pendingTexture.texture.j();
                    pendingTexture.texture = null;
                    pendingTexture = null;
                }

                if (orientation.equals("horizontal")) {
                    width = 1024;
                    height = 576;
                }
                else {
                    width = 576;
                    height = 1024;
                }

                // With imageIndex just reset to 1, the current image is the one before it,
                // wrapping to 22; loadNextImage then loads image 1 as pending and starts the
                // transition to it.
                currentTexture = TextureLoader.load((orientation.equals("horizontal") ? "1" : "2") + "/" + (imageIndex == 1 ? 22 : imageIndex - 1) + ".jpg", width, height);
                currentTexture.texture.d();
                // Uses WallpaperSprite, whose B override matches that of the anonymous pending
                // sprite.
                currentSprite = new WallpaperSprite(WallpaperScene.this, Prefs.positionX, Prefs.positionY, currentTexture.region, MainThread.instance.c_4.l);

                root.t(currentSprite);
                applyFilling(currentSprite);
                loadNextImage();
            }
        });
    }

    //--------------------------------------------------
    // Timer
    //--------------------------------------------------

    public void resetTimer()
    {
        // show_time is in seconds; for example, 15 gives 15000 ms, and the first switch falls due
        // that long after now.
        this.imageDurationMillis = Prefs.getInt("show_time") * 1000L;
        this.nextSwitchTime = System.currentTimeMillis() + this.imageDurationMillis;
    }
}
