/*
 * Declares no members, so implementing it only adds a type.
 */
package ovp.service

interface DependencyMarker
