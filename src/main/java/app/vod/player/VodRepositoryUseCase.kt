/*
 * Wraps a repository and schedulers as a VodUseCase, adding no members.
 */
package app.vod.player

import scheduling.Schedulers

class VodRepositoryUseCase(
        private val repository: VodRepository,
        private val schedulers: Schedulers,
):VodUseCase{
}
