// Stand-in for Huawei HMF's com.huawei.hmf.tasks.Tasks: makes a task that succeeded with a result.
package com.huawei.hmf.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> fromResult(TResult result) {
        return new Task<>(result);
    }
}
