package com.mileren.newton.handler;

/**
 * Callbacks of {@link com.mileren.newton.task.RegisterAsyncTask}, implemented by the library's caller.
 */
public interface IRegisterAsyncTaskHandler {

   void onSuccess(String regId);

   void onFail();
}
