package config;

/**
 * How a placed signature or stamp looks while it is being edited.
 */
public class SignatureConfig {
    /* width of the frame drawn around the image in edit mode, in pixels */
    public float frameWidth = 3f;
    /* half the height (a quarter of the width) of the delete mark on the frame's top-left corner, in pixels */
    public float deleteRadius = 24f;
    /* smallest scale a pinch may give the image */
    public float minScale = 0.2f;
}
