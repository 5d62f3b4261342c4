/*
 * Module service that also gives the path string of the mine fragment.
 */
package com.obraren.business.service;

public interface IFragmentService extends IAppModuleService {

    String getMineFragmentPath();
}
