// Stand-in for the Umeng push SDK's ITagManager: only its Result type is used.
package com.umeng.message.common.inter;

public interface ITagManager {
    class Result {
        public final String status;
        public final int remain;

        public Result(String status, int remain) {
            this.status = status;
            this.remain = remain;
        }
    }
}
