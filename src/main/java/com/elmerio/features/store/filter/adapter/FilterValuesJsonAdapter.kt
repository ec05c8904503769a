package com.elmerio.features.store.filter.adapter

import com.google.gson.m_2

/**
 * Declares only the m_2 supertype, with no members of its own.
 */
class FilterValuesJsonAdapter : m_2
