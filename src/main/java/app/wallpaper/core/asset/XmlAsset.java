package app.wallpaper.core.asset;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * A pull parser over an asset, and the stream under it.
 */
public class XmlAsset {
    public XmlPullParser parser;
    public InputStream stream;

    public void close() throws IOException {
        stream.close();
    }
}
