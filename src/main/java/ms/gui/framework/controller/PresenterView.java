package ms.gui.framework.controller;

/**
 * A view that presents a model to be implemented by the programmer.
 * <br><br>
 * This interface can only be implemented through extending a
 * GUI-framework-implementation of a view.
 * Its methods can be used over the used controller and
 * helps to focus the work onto application based tasks. 
 * The user/programmer of the framework does not care about the GUI
 * because he works with a GUI-framework-component. At the same time
 * the concepts of the GUI-framework can be used by the implemented
 * presenter.
 * <br><br>
 * The (optional) {@link UserInteractorView} must not be implemented
 * separately but can be attached as component to the presenter
 * view.
 * <br><br>
 * @param D The type of the model.
 * @param E The type of the wrapped core view (the GUI-framework-view). E.g {@code javax.swing.JComponent}.
 */
public interface PresenterView<D,E> extends View<E>
{
  /**
   * Returns the model this view represents and presents.
   * <br><br>
   * @return The model of this view.
   */
  D getModel();
  
  /**
   * Sets the model of this view.
   * <br><br>
   * @param data The model to set.
   */
  void setModel(D data);

}
