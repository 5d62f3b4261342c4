/*
 * AdTask subclass that adds nothing; its only constructor calls the superclass's no-argument
 * constructor.
 */
package unnamed;

public class EmptyAdHolder  extends AdTask {

    public EmptyAdHolder() {
        super();
    }
}
