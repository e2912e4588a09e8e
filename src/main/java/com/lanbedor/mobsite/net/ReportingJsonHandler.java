/*
 * Folds BaseJsonHandler's three failure callbacks into a single onErrorMessage callback for
 * subclasses, calling ErrorReporter.report() on each path first. A null response and an HTTP
 * failure both pass null as the message. A business failure passes the server's message, or the
 * exception's message.
 */
package com.lanbedor.mobsite.net;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.lanbedor.mobsite.util.ErrorReporter;

public abstract class ReportingJsonHandler<RESP extends BaseResp> extends BaseJsonHandler<RESP> {

    public ReportingJsonHandler(Class<RESP> respClz) {
        super(respClz);
    }

    /**
     * The message may be null, so implementations must handle a null argument.
     */
    public abstract void onErrorMessage(String errorMessage);
    
    @Override
    public final void onNullResponse() {
        ReportingJsonHandler.class.getSimpleName();
        new StringBuilder("onBussinessFailure with\nresponse class: ").append(responseClass.getSimpleName());
        ErrorReporter.report();
        // A response that parsed to null carries no message, so null is passed on.
        onErrorMessage(null);
        return;
    }

    @Override
    public final void onHttpFailure(int httpErrorCode) {
        ReportingJsonHandler.class.getSimpleName();
        new StringBuilder("onHttpFailure with code: ").append(httpErrorCode)
                .append("\nresponse class: ").append(responseClass.getSimpleName());
        ErrorReporter.report();
        // The HTTP status is not passed on, so subclasses only learn that the request failed.
        onErrorMessage(null);
        return;
    }

    @Override
    public final void onBusinessFailure(int errorCode, String errorMessage, Throwable throwable) {
        ReportingJsonHandler.class.getSimpleName();
        new StringBuilder("onBussinessFailure with\ncode: ").append(errorCode)
                .append("\nerrorMessage: ").append(errorMessage)
                .append("\nthrowable: ").append(throwable)
                .append("\nresponse class: ").append(responseClass.getSimpleName());
        ErrorReporter.report();
        // For a parse or callback exception this is the exception's message, which can itself be
        // null.
        onErrorMessage(errorMessage);
        return;
    }

}
