/*
 * Marker interface with no members, so implementers need provide nothing.
 */
package app.vod.player

interface VodUseCase{

}
