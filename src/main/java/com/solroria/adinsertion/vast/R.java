package com.solroria.adinsertion.vast;

public final class R {
	private R() {}
}
