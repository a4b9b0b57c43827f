package ms.gui.framework.image;

import javax.swing.ImageIcon;

/**
 * The swing image manager.
 * <br><br>
 * This image manager implements image loading with images of swing.
 */
public class SwingImageManager extends ImageManager<ImageIcon>
{
  /**
   * Creates a new image manager.
   *
   * @param The path of the image location.
   * @throws IllegalArgumentException if pathName is {@code null}.
   */
  public SwingImageManager(String pathName)
  {
    super(pathName);
  }

/**
 * Loads the image with an image icon.
 *
 * @param The absolute url of the image.
 */
  @Override
  protected ImageIcon loadImage(String url)
  {
    // A missing file throws nothing, and the failure shows only in the icon's load status.
    ImageIcon icon = new ImageIcon(url);
    // The full path is kept as the description.
    icon.setDescription(url);
    return icon;
  }

}
