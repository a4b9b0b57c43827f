package ms.gui.media;

import javax.swing.ImageIcon;

/** Manages and loads all the media as pictures
 * for the application.
 *
 * <br>
 * In most cases this is done using a swing ImageIcon. This Image is
 * read out of the {@link String} that identifies the image unambiquosly.
 *
 */
public class PicGetter
{
  /**
   * This method returns a picture as a {@link ImageIcon}
   * that is defined by the {@link String} (the absolute path).
   *
   * @param name The path which is the full path of the picture.
   * @return The loaded picture as a {@link ImageIcon}
   */
  public static ImageIcon getIcon(String name)
  {
    // This builds a new icon on every call with no caching. A relative path resolves against the
    // working directory.
    return new ImageIcon(name);
  }
}
