package ms.gui.framework.image;

/**
 * This Class allows to load, store and give access to images.
 * <br><br>
 * To allow flexibility to application, and core-application (application using the underlying
 * core it self) to exchange images (as icons, etc.) the work with images
 * is divided to this image manager. It can be customized due abstract methods.
 * <br><br>
 * This image manager is very simple and allows the usage image from files, accessible over the
 * classpath.
 * 
 * @param E The type of the image component, framework dependent.
 */
public abstract class ImageManager<E>
{
	/**
	 * The image path for searching for images.
	 */
	private String imagePath;
	
	/**
	 * Allows to load image.
	 * <br><br>
	 * This method has to be implemented with the knowledge of the corresponding
	 * framework and therefore image class. E.g. javax.swing.ImageIcon.
	 * 
	 * @param url The absolute url of the image.
	 */
	protected abstract E loadImage(String url);

	/**
	 * Returns the image if existing.
	 *
	 * @param imageName The name of the image without the path.
	 * @return The image or immage-component.
	 */
	public E getImage(String imageName)
	{
		// The name is appended with no separator, so the path must end with one. For example,
		// "pictures/" and "icon.png" give "pictures/icon.png".
		return loadImage(imagePath+imageName);
	}

	/**
	 * Creates a new image manager.
	 *
	 * @param The path of the image location.
	 * @throws IllegalArgumentException if pathName is {@code null}.
	 */
	public ImageManager(String pathName)
	{
		// Null is rejected. An empty path is allowed, and names are then used as given.
		if(pathName == null)
			throw new IllegalArgumentException("ImageManager: pathName is not allowed to be null!");
		imagePath = pathName;
	}
}
