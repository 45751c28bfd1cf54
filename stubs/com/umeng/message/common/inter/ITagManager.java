// Stand-in for the Umeng push SDK's ITagManager: only its Result type is used, and nothing reads it.
package com.umeng.message.common.inter;

public interface ITagManager {
    class Result {
    }
}
