package ms.gui.framework.controller;

/**
 * A view representing a model.
 * <br><br>
 * This interface can only be implemented through extended
 * view-implementations of
 * Frameworks. This can be done over the used controller and
 * leads the work on Application based focus. The user/programmer
 * of the framework cares not about the GUI because he works with
 * high level view-components. On the other side, the View can make
 * use of implementation details of the GUI.
 * <br><br>
 * Generics allows to define which component this view contains. 
 * The user/programmer of the framework can extend {@link PresenterView}
 * and add the component which is returned by using this method through
 * extending the view-component of the GUI, he uses implicit.
 * <br><br>
 * <b>Attention: Do not implement this interface but use a {@link PresenterView}.
 * Obtain the {@link UserInteractorView} by extending the {@link PresenterView}.</b>
 * <br><br>
 * @param E The type of the wrapped core view (the GUI-framework-view). E.g {@code javax.swing.JComponent}.
 */
interface View<E>
{
 /**
  * Returns the component contained by this view representing a model.
  * <br><br>
  * Hint: Do not refer to controller or model here as they are connected
  * in the view-wrapper-class.
  * 
  * @return The component which cannot be changed any more after
  * it has been returned. 
  */
  E getView();
}
