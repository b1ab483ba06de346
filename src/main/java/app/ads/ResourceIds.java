/*
 * Gives TextImageButton the id array of its styleable attributes through one shared static field,
 * so the button reads its attributes by index.
 */
package app.ads;

import voiceapp.beerscanner.R;

/**
 * Attribute ids that TextImageButton reads by position: 0 background, 1 icon, 2 icon tint,
 * 3 icon height, 4 text, 5 text colour, 6 text size. They are the TextImageButton
 * declare-styleable of res/values/attrs.xml, whose generated index constants run 0 to 6 in
 * that order.
 */
public final class ResourceIds {
    public static int[] resourceIds = R.styleable.TextImageButton;
}
