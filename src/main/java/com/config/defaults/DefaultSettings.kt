/*
 * Subclasses ChecksumHexDigest without adding or overriding any members.
 */
package com.config.defaults

import app.support.checksum.hash.digest.hex.ChecksumHexDigest

class DefaultSettings : ChecksumHexDigest()
