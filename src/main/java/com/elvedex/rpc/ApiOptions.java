/*
 * Options record that RetrofitHelper reads through its package-private fields. The builder fills
 * the one ApiOptions created in of, and build returns that same object, so setters called after
 * build still change it; a URL never set stays null.
 */
package com.elvedex.rpc;

/**
 * A Retrofit service with its base URLs for release, test and debug builds.
 */
public class ApiOptions {
    final Class<?> service;
    String releaseUrl;
    String testUrl;
    String debugUrl;

    private ApiOptions(Class<?> service) {
        this.service = service;
    }

    public static Builder of(Class<?> service) {
        return new Builder(new ApiOptions(service));
    }

    public static class Builder {
        private final ApiOptions options;

        private Builder(ApiOptions options) {
            this.options = options;
        }

        public Builder releaseUrl(String url) {
            options.releaseUrl = url;
            return this;
        }

        public Builder testUrl(String url) {
            options.testUrl = url;
            return this;
        }

        public Builder debugUrl(String url) {
            options.debugUrl = url;
            return this;
        }

        public ApiOptions build() {
            return options;
        }
    }
}
