package com.config.defaults

import app.crypto.hash.digest.checksum.hex.ChecksumHexDigest

class DefaultSettings : ChecksumHexDigest()
