package com.cylara.showhome.domain.model

/**
 * 현재 ShowHome 화면의 전체 상태(ViewState)에서 하위 상태(ShowHomeSubState)만 추출합니다.
 * ShowHomeErrorState인 경우에만 SubState를 반환하며, 그 외의 경우 null을 반환합니다.
 */
fun ShowHomeViewState.toSubState(): ShowHomeSubState? {
    // Only the error state carries a sub state; every other view state gives null.
    return when (this) {
        is ShowHomeErrorState -> this.subState
        else -> null
    }
}

/**
 * 현재 ShowHome 화면의 전체 상태(ViewState)에서 섹션 정보 홀더(ShowHomeSectionHolder)를 추출합니다.
 * ShowHomeDataState인 경우에만 섹션 홀더를 반환하며, 그 외의 경우 null을 반환합니다.
 */
fun ShowHomeViewState.toSectionHolder(): ShowHomeSectionHolder? {
    // Only the data state carries a section holder; every other view state gives null.
    return when (this) {
        is ShowHomeDataState -> this.sectionHolder
        else -> null
    }
}
