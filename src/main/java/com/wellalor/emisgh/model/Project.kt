package com.wellalor.emisgh.model

import com.wellalor.emisgh.domain.Organisation

/**
 * Reply of forms/sample.json: {"organisation": {"name": ..., "forms": [...]}}.
 */
data class Project(
    val organisation: Organisation
)
