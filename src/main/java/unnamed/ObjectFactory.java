/*
 * Static factory that returns a new PrimaryProvider or SecondaryProvider on each call. Its private
 * constructor keeps the class from being instantiated.
 */
package unnamed;

public class ObjectFactory implements SdkModule{

    private ObjectFactory(){

    }

    public static PrimaryProvider createPrimary(){
        return new PrimaryProvider();
    }

    public static SecondaryProvider createSecondary(){
        return new SecondaryProvider();
    }

}
