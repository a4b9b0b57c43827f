package ms.gui.framework.controller;

/**
 * A view group can contain and handle multiple {@link UserInteractorView}s added to itself.
 * <br><br>
 * The registration of the handling code is done via a {@link UIViewListener}
 * added to the {@code this} group.
 * 
 * @param <V> The type of the contained view of the group.
 */
public interface UIViewGroup<V extends UserInteractorView<?,?>>
{
  /**
   * Adds a view to this group.
   * <br><br>
   * If the view was already added, an exception is thrown.
   * 
   * @param view The view to be added.
   */
  public void add(V view);
  
  /**
   * Removes a view from this group.
   * <br><br>
   * If the view was not added before, an exception is thrown.
   * 
   * @param view The view to be removed.
   */
  public void remove(V view);
}
