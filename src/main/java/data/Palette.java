/*
 * Holds the named colors shared by labels and buttons, each built from red, green, blue and alpha
 * components in the 0 to 1 range.
 */
package data;

import com.badlogic.gdx.graphics.Color;

public final class Palette {
    /**
     * Every color has alpha 1. These are mutable Color objects shared by reference, so any change
     * to one shows wherever it is used.
     */
    public static final Color navy = new Color(0.08627451f, 0.22745098f, 0.5254902f, 1.0f);
    public static final Color pink = new Color(0.99607843f, 0.20784314f, 0.7254902f, 1.0f);
    public static final Color green = new Color(0.53333336f, 0.8392157f, 0.16470589f, 1.0f);
    public static final Color crimson = new Color(0.94509804f, 0.19215687f, 0.33333334f, 1.0f);
    public static final Color gold = new Color(0.96862745f, 0.7294118f, 0.30980393f, 1.0f);
    public static final Color lime = new Color(0.5803922f, 0.8745098f, 0.23137255f, 1.0f);
    public static final Color orange = new Color(0.93333334f, 0.6627451f, 0.18431373f, 1.0f);
    public static final Color coral = new Color(0.99607843f, 0.35686275f, 0.20784314f, 1.0f);
    public static final Color red = new Color(1.0f, 0.24705882f, 0.21176471f, 1.0f);
    public static final Color mint = new Color(0.07058824f, 0.8235294f, 0.49411765f, 1.0f);
    public static final Color blue = new Color(0.11372549f, 0.5686275f, 0.91764706f, 1.0f);
    public static final Color purple = new Color(0.5882353f, 0.32941177f, 0.90588236f, 1.0f);
    public static final Color rose = new Color(0.99607843f, 0.20784314f, 0.35686275f, 1.0f);
}
