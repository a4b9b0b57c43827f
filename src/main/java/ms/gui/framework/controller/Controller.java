package ms.gui.framework.controller;

/**
 * Abstract super class for all Controllers of the framework.
 * <br><br>
 * Wraps a model and a presenter view. Provides methods for linking it.
 * The presenter view is only a interface for the Controller.
 * The actual implementation will be written by the developer
 * of the application (the user of the framework) by extending
 * a GUI-framework-implementation of the wrapped PresenterView-component.
 * Because of that the programmer will be free in choosing his
 * GUI-framework.
 * The presenter view will present the model to the user.
 * <br><br>
 * <b>Attention! Do not extend this class.</b>
 * <br>
 * Instead you have to add a class that extends a GUI-framework-implementation of the PresenterView-component
 * and extends the framework-component by itself.
 * <br><br>
 * @param G The type of the model
 * @param F The type of the presenter view this controller wraps e.g. javax.swing.JComponent
 */
public abstract class Controller<G,F extends PresenterView<G,?>>
{
  /**
   * The model this controller represents and controlles.
   */
  protected G model;
  /**
   * Connects the controller with a presenter.
   * <br><br>
   * The presenter is responsible for visualizing models and interacting with the user.
   * A view can be connected to this controller later when it was not given as parameter in the constructor or you want
   * to exchange the old one.
   */
  protected F presenterView;

  /**
   * Sets the presenter view.
   * <br>
   * Has to be called in the constructor of the subclass, but must not be called twice.
   *
   * @param presenterView The presenter view to be set.
   */
  public void setPresenterView(F presenterView)
  {
    // Any view is accepted, null included. A non-null view gets the current model at once, and
    // that model is still null when this is called from the constructor.
    this.presenterView = presenterView;
    if (this.presenterView != null) this.presenterView.setModel(model);
  }

  /**
   * Sets the model wrapped by this controller.
   * <br><br>
   * The old model stored in this controller is replaced.
   *
   * @param model The model to be set on.
   */
  public void setModel(G model)
  {
    // The model is kept even when no view is set, so a view set later still receives it.
    this.model = model;
    if (presenterView != null) presenterView.setModel(model);
  }

  /**
   * Returns the model wrapped by this controller.
   *
   * @return The model of this controller, or {@code null}, if the model was not yet set.
   */
  public G getModel()
  {
    return model;
  }

  /**
   * Allows releasing resources on disposal on a controller.
   * <br>
   * Especially registered controller listeners have to be removed.
   */
  public void cleanUp()
  {
    // A presenter view must be set when this runs. The view is detached from the model before both
    // references are dropped.
    presenterView.setModel(null);
    presenterView = null;
    model = null;
  }

  /**
   * Creates a controller with a given model and presenter view.
   * <br>
   * If model or presenter view are given as {@code null} they are just ignored. They can be added with
   * the set-methods above as the types are already set here.
   * <br><br>
   * If an additional controller is needed/wanted,
   * then you have to create a subclass for it but in most cases
   * this will not be needed, as one controller has to be created
   * per view-component and most view-components are enough self-contained.
   * <br><br>
   * If an additional controller is needed anyway, all phases of the software development process should be taken into
   * notice. E.g. an properties dialog that connects two properties dialogs can be implemented without its own controller.
   * Anyway if the other SubSystem wants to communicate with the properties dialog in the future,
   * a consistent model has to be used. Therefore the model concept will be undermined
   * if multiple controllers are used.
   *
   * @param model The model to be controlled and presented by the controller.
   * @param presenterView The presenter view that visualizes the wrapped model.
   */
  public Controller(G model, F presenterView)
  {
    // The view is set before the model, so a view passed here first gets setModel(null) and then
    // the model, if one is given. A null model leaves the field unset.
    if (presenterView != null) setPresenterView(presenterView);
    if (model != null) setModel(model);
  }
}
