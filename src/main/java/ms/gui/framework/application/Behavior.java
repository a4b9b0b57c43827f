package ms.gui.framework.application;

/**
 * Base interface of all behavior interfaces of the framework.
 * <p>
 * The purpose of the behavior interfaces is to make platform dependent implementations of
 * interfaces possible.
 * 
 * Because of this, most (getter) methods of the classes directly using (overloading) the behavior interfaces can not be
 * declared as final.
 * 
 * @see ApplicationBehavior
 */
public interface Behavior {

}
