/*
 * Declares no members and only marks result classes, so callers check concrete types.
 */
package com.lanbetor.crypto.models

interface SdkResult
