package com.solroria.main.model
