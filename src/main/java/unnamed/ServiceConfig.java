package unnamed;

import android.app.Service;

public class ServiceConfig {


    /**
     * The service class, for example: DemoService.class or MyService.class
     */
    public Class<? extends Service> serviceClass;
    /**
     * Default value is true
     */
    public boolean autoStart;
    /**
     * Default value is true
     */
    public boolean keepAlive;
    public String token;

    public ServiceConfig() {
        autoStart = true;
        keepAlive = true;
        token = "aabbcc";
    }


}
