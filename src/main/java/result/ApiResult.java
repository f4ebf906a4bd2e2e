/*
 * Exposes a result's business code and message for checking a request's outcome.
 */
package result;

/**
 * 请求返回结果检查
 */
public interface ApiResult {
    /**
     * 返回业务定义的代码
     */
    String getCode();

    String getMessage();

}
