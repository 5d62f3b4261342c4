/*
 * Injector ARouter uses to fill ClientCommonWebFragment's autowired field: inject looks up the
 * SerializationService, casts the target and copies one string argument into mDirectUrl.
 */
package com.obraren.business.web.component;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientCommonWebFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientCommonWebFragment substitute = (ClientCommonWebFragment)target;
    // When the arguments lack that key, the field's current value is kept as the default.
    substitute.mDirectUrl = substitute.getArguments().getString(com.obraren.app.TextCodec.decodeLabel(""), substitute.mDirectUrl);
  }
}
