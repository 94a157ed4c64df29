/*
 * Lists three authentication schemes: basic, digest and OAuth 2.
 */
package com.velvera.smcvj.rest.enume;

public enum AuthType {
    BASIC,
    DIGEST,
    OAUTH2
}
