/*
 * A Resource that wraps a Leap configuration object and nothing else.
 */
package com.solroria.common.models

import com.solroria.common.models.leap.Leap

class VodResource(val leapConfig: Leap) : Resource()
