/*
 * Contract for one task in the dispatcher's queue: start it, or stop it early.
 */
package com.elnera.multimeter.utils.worker;

public interface IWorkRequest {

    /**
     * 执行方法:每次任务必须实现该方法，不可以阻塞：完成任务后，必须调用 onComplete() 告诉任务管理完成了，方便执行下一个任务
     * */
    void process(IWorkerListener listener);
    /**
     * 取消方法:终止任务，并通知任务管理者，方便执行下一个任务
     * */
    void cancel();

}
